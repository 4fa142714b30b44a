/*
 * One ranking entry: position, user id, name and avatar, plus point and badge totals.
 */
package com.torleno.islearn.achievements.repository.local

data class ParsedRankData(
    val rank: Int,
    val userId: Long,
    val avatarUrl: String,
    val name: String,
    val totalPoints: Int,
    val totalBadges: Int
)
