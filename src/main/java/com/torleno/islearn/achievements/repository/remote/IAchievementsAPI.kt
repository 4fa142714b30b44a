/*
 * Contract for the remote achievements calls, each of which may throw DomainException. The
 * leaderboard and achievements results are declared nullable, and AchievementsAPI narrows both to
 * non-null types.
 */
package com.torleno.islearn.achievements.repository.remote

import com.torleno.islearn.achievements.domain.RankGroupInfo
import com.torleno.islearn.achievements.repository.local.ParsedAchievementsData
import com.torleno.islearn.achievements.repository.remote.response.RankGroupGsonData
import com.torleno.islearn.coredomain.model.exceptions.DomainException

interface IAchievementsAPI {
    @Throws(DomainException::class)
    fun getRankGroups(): ArrayList<RankGroupInfo>
    @Throws(DomainException::class)
    fun getRanks(groupId: Long): RankGroupGsonData?
    @Throws(DomainException::class)
    fun getAchievements(): ParsedAchievementsData?
}
