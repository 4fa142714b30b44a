/*
 * Contract for syncing achievements from the server into local storage and for clearing that
 * storage.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.coredomain.model.exceptions.DomainException

interface IAchievementsRepository {

    fun requestAchievements(ranksRequestType: RanksRequestType)

    fun clear()

    @Throws(DomainException::class)
    fun requestRankGroup(groupId: Long)
}
