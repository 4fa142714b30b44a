/*
 * Reports whether the audio playback-speed feature is on, reading the remote config key on every
 * call.
 */
package com.torleno.islearn.feature_analytics_impl.domain

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class FirebaseAudioPlayerPlayingSpeedFeatureToggle @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val analyticsLogger: IAnalyticsLogger
) : IFirebaseAudioPlayerPlayingSpeedFeatureToggle {

    override fun isEnabled(): Boolean {
        return try {
            // An empty string value counts as enabled; any other value is parsed as a boolean.
            val value = remoteConfig.getValue(PROPERTY_NAME)
            (value.asString().isEmpty() || value.asBoolean())
        } catch (e: Exception) {
            // Any read or parse failure is sent to the analytics logger, and the method returns
            // false.
            analyticsLogger.log(e)
            DEFAULT_VALUE
        }
    }

    private companion object {

        const val PROPERTY_NAME = "feature_toggle_playing_speed"
        const val DEFAULT_VALUE = false
    }
}
