/*
 * Holds the data for one leaderboard row, as consumed by RanksAdapter.
 */
package com.torleno.islearn.achievements.ui.leaderboard

data class RankItem(
    val uid: String,
    val id: Long,
    val rank: Int,
    val name: String,
    val points: Int,
    val badges: Int,
    val selected: Boolean,
    val borderless: Boolean,
    val avatarUrl: String
)
