/*
 * Fetches achievement and leaderboard data through BasicApi and converts each JSON response into a
 * domain model. Each of the three calls wraps its request in RemoteExceptionHandler, which is
 * given the current offline flag, and returns what the wrapped block yields. The calls share no
 * state, so they can be made in any order.
 */
package com.torleno.islearn.achievements.data

import com.torleno.islearn.achievements.data.leaderboard.RankGroupJson
import com.torleno.islearn.achievements.data.leaderboard.RankGroupListJson
import com.torleno.islearn.achievements.domain.Achievements
import com.torleno.islearn.achievements.domain.leaderboard.RankGroup
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider

import javax.inject.Inject

class AchievementsGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider
) : IAchievementsGateway {

    override fun getAchievements(userUid: String?): Achievements {
        return RemoteExceptionHandler(networkStateProvider.isOffline) {
            // A null userUid sends no query parameters; otherwise the uid is sent under the
            // user_id key.
            val queryParams = if (userUid == null) mapOf() else mapOf(PATH_KEY_USER_ID to userUid)
            BasicApi.get(AchievementsJson::class.java, "achievements/list", queryParams)
                .asAchievements()
        }
    }

    override fun getRankGroupsInfo(): List<RankGroupInfo> {
        return RemoteExceptionHandler(networkStateProvider.isOffline) {
            // No user id is passed here, so the list is requested without any query parameters.
            BasicApi.get(RankGroupListJson::class.java, "user/leaderboards")
                .asRankGroupList()
        }
    }

    override fun getRankGroup(userUid: String?, groupId: Long): RankGroup {
        return RemoteExceptionHandler(networkStateProvider.isOffline) {
            // The key matches the {groupId} placeholder in the path template, so a groupId of 42
            // is passed as the string "42".
            val pathParams = mapOf(PATH_KEY_GROUP_ID to groupId.toString())
            val queryParams = if (userUid == null) mapOf() else mapOf(PATH_KEY_USER_ID to userUid)
            BasicApi.get(RankGroupJson::class.java, "achievements/leaderboard/{groupId}", queryParams, pathParams)
                .asRankGroup()
        }
    }

    companion object {
        private const val PATH_KEY_USER_ID = "user_id"
        private const val PATH_KEY_GROUP_ID = "groupId"
    }
}
