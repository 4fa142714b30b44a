/*
 * Refreshes Firebase Remote Config each time content is refreshed, and passes any exception thrown
 * by that call to the analytics logger.
 */
package com.torleno.islearn.proxy

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.corecontent.domain.refresh.IRefreshContentListener
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class RefreshContentListenerProxy @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger
) : IRefreshContentListener {
    private val mFirebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    override fun onRefresh() {
        try {
            // The returned task is not awaited, so onRefresh returns at once and only exceptions
            // thrown while starting the call reach the catch.
            mFirebaseRemoteConfig.fetchAndActivate()
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
        }
    }
}
