/*
 * Reloads a user's achievements from the gateway and writes them into the local storages, all
 * inside the IO coroutine context. The order is fixed: points and total, badges, certificates,
 * then rank group info, then a refresh of each rank group for the same user. The steps are not
 * rolled back, so a failure partway leaves the earlier storage writes in place.
 */
package com.torleno.islearn.achievements.domain

import com.torleno.islearn.achievements.data.IAchievementsGateway
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class RefreshAchievementsUseCase @Inject constructor(
    private val pointsStorage: IPointsStorage,
    private val badgesStorage: IBadgesStorage,
    private val ranksStorage: IRanksStorage,
    private val certificatesStorage: ICertificatesStorage,
    private val refreshRankGroup: IRefreshRankGroupUseCase,
    private val gateway: IAchievementsGateway,
    private val analyticsLogger: IAnalyticsLogger,
    private val contextProvider: CoroutineContextProvider
) : IRefreshAchievementsUseCase {
    /**
     * Returns the DomainException's error. Cancellation is rethrown. Any other exception is only
     * logged and reported as null, the same as success.
     */
    override suspend fun invoke(userUid: String?): DomainError? {
        try {
            // Running the whole sequence inside withContext sends any exception from the gateway,
            // a storage or refreshRankGroup out to the catch blocks below.
            withContext(contextProvider.io) {
                val achievements = gateway.getAchievements(userUid)
                with(pointsStorage) {
                    updatePoints(achievements.points)
                    updatePointsTotal(achievements.totalPoints)
                }
                badgesStorage.updateBadges(achievements.badges)
                certificatesStorage.updateCertificates(achievements.certificates)
                // Rank group info is requested only after the achievements are stored, so a
                // failure here leaves the new points, badges and certificates already saved.
                val rankGroupsInfo: List<RankGroupInfo> = gateway.getRankGroupsInfo()
                with(ranksStorage) {
                    updateRankGroupsInfo(rankGroupsInfo)
                }
                // Groups are refreshed one at a time in list order. A throw from one group stops
                // the groups after it, and an empty list refreshes nothing.
                rankGroupsInfo.forEach { rankGroupInfo ->
                    refreshRankGroup(rankGroupInfo.id, userUid)
                }
            }
        } catch (exception: DomainException) {
            analyticsLogger.log(exception)
            return exception.error
        } catch (exception: CancellationException) {
            // This catch must come before the generic Exception catch, or cancellation would be
            // logged and swallowed instead of reaching the caller.
            throw exception
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
        }

        // Reached both after full success and after a non-domain exception was logged.
        return null
    }
}
