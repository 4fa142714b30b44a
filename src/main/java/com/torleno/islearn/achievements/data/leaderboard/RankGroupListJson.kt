package com.torleno.islearn.achievements.data.leaderboard

import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo

/**
 * user/leaderboards: the leaderboard groups the user is in; group 0 is the whole company's.
 */
data class RankGroupListJson(val leaderboards: List<Group>?) {
    data class Group(val id: Long, val name: String)

    fun asRankGroupList() = leaderboards.orEmpty().map { RankGroupInfo(it.id, it.name) }
}
