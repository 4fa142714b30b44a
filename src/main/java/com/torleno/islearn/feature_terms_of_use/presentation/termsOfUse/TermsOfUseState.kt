package com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse

/**
 * [url] is the terms page on the portal, null until the screen knows its portal.
 */
data class TermsOfUseState(
    val title: String,
    val url: String?,
    val isLoading: Boolean
) {
    companion object {
        fun default(): TermsOfUseState = TermsOfUseState(title = "", url = null, isLoading = true)
    }
}
