/*
 * Implements IReviewAppDialogFeatureToggle by reading the boolean Remote Config key
 * review_app_on_course_completion on every isEnabled call, with nothing cached in this class.
 */
package com.torleno.islearn.contentinfo.infrastructure

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.contentinfo.domain.course.IReviewAppDialogFeatureToggle
import com.torleno.islearn.core_analytics.IAnalyticsLogger

class FirebaseReviewAppDialogFeatureToggle(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IReviewAppDialogFeatureToggle {

    override fun isEnabled(): Boolean {
        return try {
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
            exception.printStackTrace()
            // If getBoolean throws, the exception goes to the analytics logger and a printed stack
            // trace, and false is returned so a failed read counts as disabled.
            DEFAULT_VALUE
        }
    }

    companion object {
        private const val PROPERTY_NAME = "review_app_on_course_completion"
        private const val DEFAULT_VALUE = false
    }

}
