/*
 * Exposes a single boolean check for whether this feature toggle is enabled.
 */
package com.torleno.islearn.feature_analytics_api

interface IFirebaseAudioPlayerPlayingSpeedFeatureToggle {

    fun isEnabled(): Boolean
}
