/*
 * Fetches a rank group from the gateway on the IO context and writes its ranks and the user's rank
 * into rank storage. It can first look up the current user's uid. Failures other than cancellation
 * are logged and swallowed, so callers never get an exception back, and if the fetch fails the
 * storage is not updated.
 */
package com.torleno.islearn.achievements.domain.leaderboard

import com.torleno.islearn.achievements.data.IAchievementsGateway
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RefreshRankGroupUseCase @Inject constructor(
    private val gateway: IAchievementsGateway,
    private val storage: IRanksStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val userProvider: IUserProvider
) : IRefreshRankGroupUseCase {
    /**
     * Reads the current user's uid, which may be null, and hands it to the two-argument overload.
     */
    override suspend operator fun invoke(groupId: Long) {
        val uid = userProvider.getUser().uid?.value
        invoke(groupId, uid)
    }

    override suspend operator fun invoke(groupId: Long, userUid: String?) {
        try {
            withContext(coroutineContextProvider.io) {
                val rankGroup: RankGroup = gateway.getRankGroup(userUid, groupId)
                storage.updateRanks(groupId, rankGroup.ranks, rankGroup.userRank)
            }
        } catch (ex: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // being logged as an error.
            if (ex is CancellationException) throw ex
            analyticsLogger.log(ex)
        }
    }
}
