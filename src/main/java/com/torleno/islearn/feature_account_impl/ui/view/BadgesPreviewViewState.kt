/*
 * States that BadgesPreviewView.update draws: hidden, empty, or badges with a count of unshown
 * ones and a show-more callback.
 */
package com.torleno.islearn.feature_account_impl.ui.view

import com.torleno.islearn.feature_account_impl.ui.profileItems.ItemBadgePreview

sealed class BadgesPreviewViewState {
    object Empty : BadgesPreviewViewState()
    object Hidden : BadgesPreviewViewState()
    class ShowBadges(
        val badges: List<ItemBadgePreview>,
        val othersCount: Int,
        val showMoreClickListener: () -> Unit
    ) : BadgesPreviewViewState()
}
