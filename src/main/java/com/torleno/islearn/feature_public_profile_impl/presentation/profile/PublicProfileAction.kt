/*
 * Inputs the profile screen sends to the executor: page loads that push onto a stack, navigation
 * requests and bottom-sheet control.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile

import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage

internal sealed interface PublicProfileAction {
    data class InitFirstPage(val id: String, val page: PublicProfilePage) : PublicProfileAction
    data class SetPage(val id: String, val page: PublicProfilePage) : PublicProfileAction
    object OnOpenProfile : PublicProfileAction
    object OnOpenSendReport : PublicProfileAction
    object PopBackStack : PublicProfileAction
    object SetHalfExpanded : PublicProfileAction
    /**
     * True means the close starts here, so the org chart bus is also told; false means the org
     * chart already closed.
     */
    data class CloseBottomSheet(val isInternal: Boolean) : PublicProfileAction
    object Back : PublicProfileAction
}
