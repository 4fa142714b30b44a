package com.torleno.islearn.achievements.domain.leaderboard

/**
 * What the leaderboard preview shows: nothing (the feature is off), an empty note, or the top
 * users of the board.
 */
sealed class LeaderboardPreviewState {
    object Disabled : LeaderboardPreviewState()

    object Empty : LeaderboardPreviewState()

    data class Leaderboard(
        val users: List<UserRankState>,
        val onClickListener: () -> Unit,
    ) : LeaderboardPreviewState()
}

/**
 * One user's row on the leaderboard preview; isSelected marks the employee whose preview it is.
 */
data class UserRankState(
    val position: Int,
    val name: String,
    val avatarUrl: String?,
    val points: Int,
    val badges: Int,
    val isSelected: Boolean,
)
