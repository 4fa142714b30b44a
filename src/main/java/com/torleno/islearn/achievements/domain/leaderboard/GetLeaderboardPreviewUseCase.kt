/*
 * Builds the profile's leaderboard preview by combining the company-wide rank group with the
 * gamification toggle. It emits Disabled while the toggle is off and recomputes whenever either
 * source emits. map keeps one user per rank, except that every user at the employee's rank is
 * kept. It then takes a window of three rows around the first row at the employee's rank and marks
 * that row as selected.
 */
package com.torleno.islearn.achievements.domain.leaderboard

import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The leaderboard preview: the employee's place on the whole leaderboard with a neighbour on each
 * side (or the top three, or the last three), one user per rank but the employee's own.
 */
class GetLeaderboardPreviewUseCase @Inject constructor(
    private val ranksStorage: IRanksStorage,
    private val achievementsFeatureToggle: AchievementsFeatureToggle,
    private val navigator: IAchievementsNavigator,
) : IGetLeaderboardPreviewUseCase {

    override fun invoke(employeeId: String): Flow<LeaderboardPreviewState> =
        combine(ranksStorage.getRanksFlow(DEFAULT_GROUP_ID), achievementsFeatureToggle.isEnabled()) { group, isEnabled ->
            if (isEnabled) map(group, employeeId) else LeaderboardPreviewState.Disabled
        }

    private fun map(group: RankGroup, employeeId: String): LeaderboardPreviewState {
        val shownRanks = mutableSetOf<Int>()
        // shownRanks.add is true only the first time a rank appears. Later users sharing a rank
        // are dropped, unless that rank equals userRank.
        val users = group.ranks.filter { shownRanks.add(it.rank) || it.rank == group.userRank }
        val position = users.indexOfFirst { it.rank == group.userRank }
        // If no kept row has the employee's rank, the preview is Empty.
        if (position == -1) return LeaderboardPreviewState.Empty
        // With 10 users, position 0 gives from 0 (rows 0–2), position 5 gives from 4 (rows 4–6),
        // and position 9 gives 8, capped at 7 (rows 7–9). With 2 users the cap is raised to 0,
        // which keeps coerceIn from getting a maximum below its minimum.
        val from = (position - 1).coerceIn(0, (users.size - PREVIEW_USERS_COUNT).coerceAtLeast(0))
        val preview = users.drop(from).take(PREVIEW_USERS_COUNT)
        return LeaderboardPreviewState.Leaderboard(
            users = preview.mapIndexed { index, rank ->
                UserRankState(
                    position = rank.rank,
                    name = rank.name,
                    avatarUrl = rank.avatarUrl,
                    points = rank.totalPoints,
                    badges = rank.totalBadges,
                    isSelected = from + index == position,
                )
            },
            onClickListener = { navigator.openRanks(employeeId) },
        )
    }

    companion object {
        /** The leaderboard of the whole company. */
        const val DEFAULT_GROUP_ID = 0L
        /**
         * The size of the preview window; it also sets the cap on the window's start in map.
         */
        private const val PREVIEW_USERS_COUNT = 3
    }
}
