/*
 * Leaderboard entries plus the current user's rank value, which the preview compares with each
 * entry's rank.
 */
package com.torleno.islearn.achievements.domain.leaderboard

class RankGroup(
    val ranks: List<Rank>,
    val userRank: Int
) {
}
