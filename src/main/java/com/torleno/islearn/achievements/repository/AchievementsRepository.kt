/*
 * Fetches achievements from the remote API and fans one payload out into the points, badges,
 * certificates and ranks storages. requestAchievements writes each part in turn, with null lists
 * replaced by empty ones and a null total by 0, and then may load ranks: only group 0, or every
 * group the API lists. An exception from any API call propagates and ends the sequence, so
 * storages written before it keep their new data. clear empties all four storages.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.repository.local.IBadgesStorage
import com.torleno.islearn.achievements.repository.local.ICertificatesStorage
import com.torleno.islearn.achievements.repository.local.IPointsStorage
import com.torleno.islearn.achievements.repository.local.IRanksStorage
import com.torleno.islearn.achievements.repository.remote.IAchievementsAPI
import com.torleno.islearn.coredomain.model.exceptions.DomainException

class AchievementsRepository(
        private val achievementsAPI: IAchievementsAPI,
        private val pointsStorage: IPointsStorage,
        private val badgesStorage: IBadgesStorage,
        private val ranksStorage: IRanksStorage,
        private val certificatesStorage: ICertificatesStorage): IAchievementsRepository {

    @Throws(DomainException::class)
    override fun requestAchievements(ranksRequestType: RanksRequestType) {
        val achievements = achievementsAPI.getAchievements()
        pointsStorage.updatePoints(achievements.points ?: listOf())
        pointsStorage.updatePointsTotal(achievements.totalPoints ?: 0)
        badgesStorage.updateBadges(achievements.badges ?: listOf())
        certificatesStorage.updateCertificates(achievements.certificates ?: arrayListOf())

        when (ranksRequestType) {
            // Group id 0 is the same value as IRanksRepository.DEFAULT_GROUP_ID.
            RanksRequestType.DEFAULT -> requestRankGroup(0)
            RanksRequestType.ALL -> requestAllRanks()
            else -> {}
        }
    }

    @Throws(DomainException::class)
    override fun requestRankGroup(groupId: Long) {
        val rankGroup = achievementsAPI.getRanks(groupId)
        ranksStorage.updateRanks(groupId, rankGroup.leaderboard ?: listOf(), rankGroup.userRank)
    }

    override fun clear() {
        ranksStorage.clear()
        pointsStorage.clear()
        badgesStorage.clear()
        certificatesStorage.clear()
    }

    @Throws(DomainException::class)
    private fun requestAllRanks() {
        // The group list is stored before the per-group requests, so it is saved even if a later
        // group request throws and stops the loop.
        val rankGroupsInfo = achievementsAPI.getRankGroups()
        ranksStorage.updateRankGroups(rankGroupsInfo)
        for (groupInfo in rankGroupsInfo) {
            requestRankGroup(groupInfo.id)
        }
    }

}
