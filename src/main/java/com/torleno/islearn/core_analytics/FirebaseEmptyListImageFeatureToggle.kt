/*
 * Reads the empty-list image flag from Firebase Remote Config on every access, and falls back to
 * true if reading throws.
 */
package com.torleno.islearn.core_analytics

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseEmptyListImageFeatureToggle(
    private val remoteConfig : FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IEmptyListImageFeatureToggle {

    override val isEnabled: Boolean
        get() = try {
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (e: Exception) {
            // The exception is reported through the logger and printed before the default is
            // returned.
            analyticsLogger.log(e)
            e.printStackTrace()
            DEFAULT_VALUE
        }

    companion object {
        private const val PROPERTY_NAME = "feature_toggle_empty_screen_images"
        private const val DEFAULT_VALUE = true
    }
}
