/*
 * Response for one leaderboard, holding the user's rank, the ranked entries and an optional
 * gamification flag.
 */
package com.torleno.islearn.achievements.repository.remote.response

import com.torleno.islearn.achievements.repository.local.ParsedRankData

data class RankGroupGsonData(
    val isGamificationEnabled: Boolean?,
    val userRank: Int,
    val leaderboard: ArrayList<ParsedRankData>?
)
