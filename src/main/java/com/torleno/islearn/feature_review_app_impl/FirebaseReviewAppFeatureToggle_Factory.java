/*
 * Produces FirebaseReviewAppFeatureToggle objects from a FirebaseRemoteConfig and an
 * IAnalyticsLogger. The two providers are kept as final fields and are read on each get(); the
 * static create and newInstance methods build the factory or the toggle directly.
 */
package com.torleno.islearn.feature_review_app_impl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseReviewAppFeatureToggle_Factory implements Factory<FirebaseReviewAppFeatureToggle> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public FirebaseReviewAppFeatureToggle_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public FirebaseReviewAppFeatureToggle get() {
    return newInstance(remoteConfigProvider.get(), analyticsLoggerProvider.get());
  }

  public static FirebaseReviewAppFeatureToggle_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new FirebaseReviewAppFeatureToggle_Factory(remoteConfigProvider, analyticsLoggerProvider);
  }

  public static FirebaseReviewAppFeatureToggle newInstance(FirebaseRemoteConfig remoteConfig,
      IAnalyticsLogger analyticsLogger) {
    return new FirebaseReviewAppFeatureToggle(remoteConfig, analyticsLogger);
  }
}
