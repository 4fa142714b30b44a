/*
 * Three display modes for the leaderboard preview; only ShowLeaderboard carries users and a
 * show-more action.
 */
package com.torleno.islearn.feature_account_impl.ui.view

sealed class LeaderboardPreviewViewState {
    object Hidden : LeaderboardPreviewViewState()
    object Empty : LeaderboardPreviewViewState()
    class ShowLeaderboard(
        val users: List<UserRankViewState>,
        val onClickListener: () -> Unit,
    ) : LeaderboardPreviewViewState()
}
