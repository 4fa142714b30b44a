/*
 * Reports whether the audio player's playback speed feature is switched on.
 */
package com.torleno.islearn.contentinfo.domain

interface IAudioPlayerPlayingSpeedFeatureToggle {
    fun isEnabled(): Boolean
}
