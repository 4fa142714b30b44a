/*
 * One leaderboard entry: its position, user identifiers, display name, optional avatar, and point
 * and badge totals.
 */
package com.torleno.islearn.achievements.domain.leaderboard

data class Rank(
    val rank: Int,
    val userId: Long,
    val uid: String,
    val name: String,
    val avatarUrl: String?,
    val totalPoints: Int,
    val totalBadges: Int
)
