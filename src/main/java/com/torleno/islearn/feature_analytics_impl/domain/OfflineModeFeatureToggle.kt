/*
 * Decides whether offline mode is allowed for the current user. The remote config string holds a
 * JSON object whose ids array lists accounts limited to online use. Offline mode is enabled unless
 * the user's account uid appears in that list.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import javax.inject.Inject
import org.json.JSONObject

internal class OfflineModeFeatureToggle @Inject constructor(
    private val userProvider: IUserProvider,
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IOfflineModeFeatureToggle {

    override fun isEnabled(): Boolean {
        return try {
            val onlyOnlineAccountArray = JSONObject(remoteConfig.getString(PROPERTY_NAME))
                .getJSONArray("ids")

            // For example, with ids ["a","b"], account uid "b" gives false and uid "c" gives true.
            val onlyOnlineAccountList = (0 until onlyOnlineAccountArray.length())
                .map { onlyOnlineAccountArray.getString(it) }

            (!onlyOnlineAccountList.contains(userProvider.getUser().accountUid))
        } catch (e: Exception) {
            // Unparsable JSON, a missing ids array, or a failure getting the user is logged and
            // treated as enabled.
            analyticsLogger.log(e)
            true
        }
    }

    private companion object {

        const val PROPERTY_NAME = "online_only_accounts"
    }

}
