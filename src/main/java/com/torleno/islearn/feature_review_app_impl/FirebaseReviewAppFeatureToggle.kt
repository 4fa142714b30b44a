/*
 * Implements IReviewAppDialogFeatureToggle by reading a Remote Config boolean that gates the
 * review prompt on course completion. Exceptions are logged to analytics and give false.
 */
package com.torleno.islearn.feature_review_app_impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_api.IReviewAppDialogFeatureToggle
import javax.inject.Inject

class FirebaseReviewAppFeatureToggle @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger,
) : IReviewAppDialogFeatureToggle {
    override fun isEnabled(): Boolean {
        return try {
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            // Only thrown exceptions reach this fallback, and the false result keeps the prompt
            // hidden.
            DEFAULT_VALUE
        }
    }

    companion object {
        private const val PROPERTY_NAME = "review_app_on_course_completion"
        private const val DEFAULT_VALUE = false
    }
}
