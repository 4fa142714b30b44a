/*
 * Loads leaderboard groups, a single leaderboard and the achievements summary for the current
 * account from the server. Each method runs its request inside RemoteExceptionHandler.invoke,
 * passing the offline flag. It then calls BasicApi.getData with a response class, the account, a
 * path and optional parameters. The leaderboard and achievements calls also write the server's
 * gamification flag into the shared features.gamificationCfg, so that setting can change as a side
 * effect of those reads.
 */
package com.torleno.islearn.achievements.repository.remote

import com.torleno.islearn.achievements.domain.RankGroupInfo
import com.torleno.islearn.achievements.repository.local.ParsedAchievementsData
import com.torleno.islearn.achievements.repository.remote.response.AchievementsGsonData
import com.torleno.islearn.achievements.repository.remote.response.RankGroupGsonData
import com.torleno.islearn.achievements.repository.remote.response.RankGroupListGsonData
import com.torleno.islearn.achievements.repository.remote.response.toParsed
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.features.Features

/**
 * Gets its account, connectivity and feature settings through the constructor and keeps no other
 * state.
 */
class AchievementsAPI(
    private val accountInfoProvider: IAccountInfoProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val features: Features,
) : IAchievementsAPI {

    @Throws(DomainException::class)
    override fun getRankGroups(): ArrayList<RankGroupInfo> =
        RemoteExceptionHandler.invoke(
            networkStateProvider.isOffline
        ) {
            // Only the leaderboards list is returned, and the wrapper object is dropped.
            val data = BasicApi.getData(
                RankGroupListGsonData::class.java,
                accountInfoProvider.account,
                RATING_GROUPS_PART,
                null
            ).leaderboards
            data
        }

    @Throws(DomainException::class)
    override fun getRanks(groupId: Long): RankGroupGsonData =
        RemoteExceptionHandler.invoke(
            networkStateProvider.isOffline
        ) {
            // The id is sent as a string under the key groupId, the same name as the placeholder
            // in RATINGS_PART. For example, 42 is sent as "42".
            val data = BasicApi.getData(
                RankGroupGsonData::class.java,
                accountInfoProvider.account,
                RATINGS_PART,
                mapOf(GROUPID to groupId.toString())
            )

            // keep the current setting when the server omits the flag
            features.gamificationCfg.enabled =
                data.isGamificationEnabled ?: features.gamificationCfg.enabled
            // Returned as the raw response class, unlike getAchievements, which converts its
            // result.
            data
        }

    @Throws(DomainException::class)
    override fun getAchievements(): ParsedAchievementsData =
        RemoteExceptionHandler.invoke(
            networkStateProvider.isOffline
        ) {
            val data = BasicApi.getData(
                AchievementsGsonData::class.java,
                accountInfoProvider.account,
                ACHIEVEMENTS_LIST_PART,
                null
            )

            // keep the current setting when the server omits the flag
            features.gamificationCfg.enabled =
                data.isGamificationEnabled ?: features.gamificationCfg.enabled

            // The conversion drops isGamificationEnabled, so the flag has to be applied before
            // this line.
            data.toParsed()
        }

    companion object {
        private const val ACHIEVEMENTS_LIST_PART = "achievements/list"
        private const val ACHIEVEMENTS_PART = "achievements/"
        private const val RATINGS_PART = "achievements/leaderboard/{groupId}"
        private const val RATING_GROUPS_PART = "user/leaderboards"
        private const val GROUPID = "groupId"
    }
}
