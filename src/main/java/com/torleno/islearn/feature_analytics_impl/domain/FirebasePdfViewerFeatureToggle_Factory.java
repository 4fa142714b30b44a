/*
 * Produces FirebasePdfViewerFeatureToggle instances for Dagger. create stores a
 * FirebaseRemoteConfig provider and an IAnalyticsLogger provider, and each get resolves both and
 * hands them to newInstance, which constructs the toggle.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebasePdfViewerFeatureToggle_Factory implements Factory<FirebasePdfViewerFeatureToggle> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public FirebasePdfViewerFeatureToggle_Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public FirebasePdfViewerFeatureToggle get() {
    return newInstance(remoteConfigProvider.get(), analyticsLoggerProvider.get());
  }

  public static FirebasePdfViewerFeatureToggle_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new FirebasePdfViewerFeatureToggle_Factory(remoteConfigProvider, analyticsLoggerProvider);
  }

  /**
   * Argument order must match the toggle's constructor: remote config first, then the logger.
   */
  public static FirebasePdfViewerFeatureToggle newInstance(
      FirebaseRemoteConfig remoteConfig, IAnalyticsLogger analyticsLogger) {
    return new FirebasePdfViewerFeatureToggle(remoteConfig, analyticsLogger);
  }
}
