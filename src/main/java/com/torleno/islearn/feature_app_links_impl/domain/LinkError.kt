package com.torleno.islearn.feature_app_links_impl.domain

import androidx.annotation.StringRes

/**
 * A link the app could not open: what to tell the user, and whether the browser may open it instead.
 */
data class LinkError(
    val url: String,
    @StringRes val message: Int,
    val canOpenInBrowser: Boolean = true,
)
