/*
 * Turns the leaderboard response into a RankGroup: a missing list gives no ranks, and userRank is
 * copied as it is.
 */
package com.torleno.islearn.achievements.data.leaderboard

import com.torleno.islearn.achievements.domain.leaderboard.Rank
import com.torleno.islearn.achievements.domain.leaderboard.RankGroup

/**
 * achievements/leaderboard/{groupId}: the group's users by rank and the asked employee's rank in it.
 */
data class RankGroupJson(val userRank: Int, val leaderboard: List<RankJson>?) {
    /**
     * Rank takes name before avatarUrl, the other way round from the order here.
     */
    data class RankJson(
        val rank: Int,
        val userId: Long,
        val userUid: String,
        val avatarUrl: String?,
        val name: String,
        val totalPoints: Int,
        val totalBadges: Int,
    )

    fun asRankGroup() = RankGroup(
        ranks = leaderboard.orEmpty().map { Rank(it.rank, it.userId, it.userUid, it.name, it.avatarUrl, it.totalPoints, it.totalBadges) },
        userRank = userRank,
    )
}
