/*
 * Supplies FirebaseAudioPlayerPlayingSpeedFeatureToggle instances to Dagger from two stored
 * providers, one for FirebaseRemoteConfig and one for IAnalyticsLogger. create builds the factory,
 * and get resolves both providers at call time and forwards them to newInstance, the one place
 * that invokes the toggle's constructor.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAudioPlayerPlayingSpeedFeatureToggle_Factory implements Factory<FirebaseAudioPlayerPlayingSpeedFeatureToggle> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public FirebaseAudioPlayerPlayingSpeedFeatureToggle_Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public FirebaseAudioPlayerPlayingSpeedFeatureToggle get() {
    // Resolves the remote config before the logger, and each call yields a new toggle object.
    return newInstance(remoteConfigProvider.get(), analyticsLoggerProvider.get());
  }

  public static FirebaseAudioPlayerPlayingSpeedFeatureToggle_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new FirebaseAudioPlayerPlayingSpeedFeatureToggle_Factory(remoteConfigProvider, analyticsLoggerProvider);
  }

  /**
   * Can be called directly when both dependencies are already at hand, without going through the
   * providers.
   */
  public static FirebaseAudioPlayerPlayingSpeedFeatureToggle newInstance(
      FirebaseRemoteConfig remoteConfig, IAnalyticsLogger analyticsLogger) {
    return new FirebaseAudioPlayerPlayingSpeedFeatureToggle(remoteConfig, analyticsLogger);
  }
}
