/*
 * Read access to stored rank groups and their leaderboards; group 0 is the one
 * AchievementsRepository loads for a DEFAULT request.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.RankGroup
import com.torleno.islearn.achievements.domain.RankGroupInfo

import io.reactivex.Observable

interface IRanksRepository {

    fun getRanksObservable(groupId: Long): Observable<RankGroup>
    fun getRankGroupsInfoObservable(): Observable<List<RankGroupInfo>>

    companion object {
        const val DEFAULT_GROUP_ID: Long = 0L
    }
}
