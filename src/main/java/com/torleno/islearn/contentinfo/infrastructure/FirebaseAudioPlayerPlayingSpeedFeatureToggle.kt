/*
 * Answers whether a feature is on by reading one boolean key from Firebase Remote Config on each
 * call to isEnabled, for IAudioPlayerPlayingSpeedFeatureToggle; any exception from the read turns
 * into false.
 */
package com.torleno.islearn.contentinfo.infrastructure

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.contentinfo.domain.IAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.core_analytics.IAnalyticsLogger

class FirebaseAudioPlayerPlayingSpeedFeatureToggle(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IAudioPlayerPlayingSpeedFeatureToggle {

    override fun isEnabled(): Boolean {
        return try {
            remoteConfig.getBoolean(PROPERTY_NAME)
        } catch (exception: Exception) {
            // Failures are logged and printed, not rethrown, so callers always get a boolean back.
            analyticsLogger.log(exception)
            exception.printStackTrace()
            DEFAULT_VALUE
        }
    }

    companion object {
        private const val PROPERTY_NAME = "feature_toggle_playing_speed"
        private const val DEFAULT_VALUE = false
    }

}
