package com.torleno.islearn.feature_app_links_impl.domain

/**
 * A content item as a link names it: by its number or by its uid.
 */
sealed interface ContentIdentifier {
    data class Id(val value: Long) : ContentIdentifier

    data class Uid(val value: String) : ContentIdentifier
}
