/*
 * Creates FirebaseRedesignedReviewAppFeatureToggle objects by pairing a FirebaseRemoteConfig with
 * an IAnalyticsLogger. Both come from providers that are stored at construction and read only when
 * get() runs; create wraps the constructor, and newInstance builds the toggle from ready values.
 */
package com.torleno.islearn.feature_review_app_impl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRedesignedReviewAppFeatureToggle_Factory implements Factory<FirebaseRedesignedReviewAppFeatureToggle> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public FirebaseRedesignedReviewAppFeatureToggle_Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public FirebaseRedesignedReviewAppFeatureToggle get() {
    return newInstance(remoteConfigProvider.get(), analyticsLoggerProvider.get());
  }

  public static FirebaseRedesignedReviewAppFeatureToggle_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new FirebaseRedesignedReviewAppFeatureToggle_Factory(remoteConfigProvider, analyticsLoggerProvider);
  }

  public static FirebaseRedesignedReviewAppFeatureToggle newInstance(
      FirebaseRemoteConfig remoteConfig, IAnalyticsLogger analyticsLogger) {
    return new FirebaseRedesignedReviewAppFeatureToggle(remoteConfig, analyticsLogger);
  }
}
