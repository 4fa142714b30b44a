package com.torleno.islearn.achievements.domain

/**
 * Pairs a group id with its name, without any rank list.
 */
data class RankGroupInfo(
    val id: Long,
    val name: String
)
