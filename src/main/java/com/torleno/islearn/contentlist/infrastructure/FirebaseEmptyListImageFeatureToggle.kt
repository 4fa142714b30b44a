/*
 * Reads a boolean feature flag from Firebase Remote Config each time isEnabled is accessed. If the
 * read throws, it logs the exception to analytics, prints the stack trace, and reports the flag as
 * enabled.
 */
package com.torleno.islearn.contentlist.infrastructure

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.IEmptyListImageFeatureToggle

class FirebaseEmptyListImageFeatureToggle(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IEmptyListImageFeatureToggle {

    override val isEnabled: Boolean
        get() {
            return try {
                remoteConfig.getBoolean(PROPERTY_NAME)
            } catch (e: Exception) {
                analyticsLogger.log(e)
                e.printStackTrace()
                DEFAULT_VALUE
            }
        }

    companion object {
        private const val PROPERTY_NAME = "feature_toggle_empty_screen_images"
        /**
         * Returned only when the Remote Config read throws.
         */
        private const val DEFAULT_VALUE = true
    }
}
