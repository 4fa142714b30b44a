/*
 * Maps a string to a ContentOrderType by its enum name, ignoring case.
 */
@file:JvmName("ContentOrderTypeKt")

package com.torleno.islearn.feature_account_api.domain.content

import java.util.Locale

fun String.toContentOrderType(): ContentOrderType {
    // Matching uses names, not values, so "2" yields TITLE rather than DURATION.
    return ContentOrderType.values().firstOrNull { it.name == uppercase(Locale.ROOT) } ?: ContentOrderType.TITLE
}
