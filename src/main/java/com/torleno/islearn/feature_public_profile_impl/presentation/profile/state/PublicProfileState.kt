/*
 * Holds a list of profile pages and two flags; default() starts with no pages, isFirstPage true
 * and isUser false.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile.state

data class PublicProfileState(
    val pages: List<PageAttr>,
    val isFirstPage: Boolean,
    val isUser: Boolean,
) {
    /**
     * The page added last, or null while pages is empty.
     */
    val currentPage get() = pages.lastOrNull()

    companion object {
        fun default() = PublicProfileState(
            pages = emptyList(),
            isFirstPage = true,
            isUser = false,
        )
    }
}
