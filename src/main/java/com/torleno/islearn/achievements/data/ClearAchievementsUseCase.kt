/*
 * Wipes all four kinds of locally stored achievements in one call, and each kind is cleared by its
 * own storage.
 */
package com.torleno.islearn.achievements.data

import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.IClearAchievementsUseCase

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class ClearAchievementsUseCase @Inject constructor(
    private val pointsStorage: IPointsStorage,
    private val badgesStorage: IBadgesStorage,
    private val ranksStorage: IRanksStorage,
    private val certificatesStorage: ICertificatesStorage
) : IClearAchievementsUseCase {

    /**
     * The clears run one after another in a fixed order: ranks, points, badges, then certificates.
     * If one throws, the ones after it are not cleared.
     */
    override fun invoke() {
        ranksStorage.clearRanks()
        pointsStorage.clearPoints()
        badgesStorage.clearBadges()
        certificatesStorage.clearCertificates()
    }
}
