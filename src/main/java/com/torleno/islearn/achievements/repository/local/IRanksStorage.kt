/*
 * Contract for storing rank groups and the ranks within a group, plus a clear operation.
 */
package com.torleno.islearn.achievements.repository.local

import com.torleno.islearn.achievements.domain.RankGroupInfo
import java.util.ArrayList

interface IRanksStorage {
    fun updateRankGroups(rankGroups: ArrayList<RankGroupInfo>)

    /**
     * groupId names the group that ranks and userRank belong to.
     */
    fun updateRanks(groupId: Long, ranks: List<ParsedRankData>, userRank: Int)

    fun clear()
}
