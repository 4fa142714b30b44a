/*
 * Reads a Firebase Remote Config boolean to decide whether the redesigned review-app flow is on. A
 * failed read is logged to analytics and counts as off.
 */
package com.torleno.islearn.feature_review_app_impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

class FirebaseRedesignedReviewAppFeatureToggle @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger,
) {
    fun isEnabled(): Boolean {
        return try {
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            // A thrown exception falls back to false, so the caller gets the old flow instead of a
            // crash.
            DEFAULT_VALUE
        }
    }

    companion object {
        private const val PROPERTY_NAME = "feature_toggle_redesigned_review_app"
        private const val DEFAULT_VALUE = false
    }
}
