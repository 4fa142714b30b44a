package com.torleno.islearn.achievements.data.leaderboard

import com.torleno.islearn.achievements.domain.leaderboard.Rank
import com.torleno.islearn.achievements.domain.leaderboard.RankGroup
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo
import kotlinx.coroutines.flow.Flow

/**
 * Where an employee's ranks are kept: the current user's own store, or the store kept for one learner
 * on the supervisor's dashboard.
 */
interface IRanksStorage {
    /** The leaderboard groups by name. */
    val rankGroupsInfo: Flow<List<RankGroupInfo>>

    /** A group's users, the ranked ones by rank first; an empty group until it is loaded. */
    fun getRanksFlow(groupId: Long): Flow<RankGroup>

    fun updateRankGroupsInfo(rankGroups: List<RankGroupInfo>)

    fun updateRanks(groupId: Long, ranks: List<Rank>, userRank: Int)

    fun clearRanks()
}
