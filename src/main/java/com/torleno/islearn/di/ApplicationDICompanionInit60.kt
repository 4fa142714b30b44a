/*
 * Creates a new FirebaseAudioPlayerPlayingSpeedFeatureToggle on each invocation, backed by the
 * default Firebase Remote Config instance and ApplicationDICompanion's analytics logger, so each
 * caller gets its own toggle object.
 */
package com.torleno.islearn.di

import com.torleno.islearn.contentinfo.domain.IAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.contentinfo.infrastructure.FirebaseAudioPlayerPlayingSpeedFeatureToggle
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

internal object ApplicationDICompanionInit60: () -> IAudioPlayerPlayingSpeedFeatureToggle {
  override fun invoke(): IAudioPlayerPlayingSpeedFeatureToggle = FirebaseAudioPlayerPlayingSpeedFeatureToggle(Firebase.remoteConfig, ApplicationDICompanion.analyticsLogger)
}
