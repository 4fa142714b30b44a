/*
 * Identifies a rank group by its id and display name.
 */
package com.torleno.islearn.achievements.domain.leaderboard

data class RankGroupInfo(
    val id: Long,
    val name: String
)
