/*
 * Lets Dagger obtain FirebaseEmptyListImageFeatureToggle objects. The factory keeps providers for
 * FirebaseRemoteConfig and IAnalyticsLogger, and get pulls a value from each and passes them, in
 * constructor order, to newInstance. The constructor call therefore lives in one static method
 * shared by get and by direct callers.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseEmptyListImageFeatureToggle_Factory implements Factory<FirebaseEmptyListImageFeatureToggle> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public FirebaseEmptyListImageFeatureToggle_Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public FirebaseEmptyListImageFeatureToggle get() {
    // Dependencies are fetched on every call rather than cached, so the factory holds nothing
    // between calls except the providers.
    return newInstance(remoteConfigProvider.get(), analyticsLoggerProvider.get());
  }

  public static FirebaseEmptyListImageFeatureToggle_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new FirebaseEmptyListImageFeatureToggle_Factory(remoteConfigProvider, analyticsLoggerProvider);
  }

  public static FirebaseEmptyListImageFeatureToggle newInstance(
      FirebaseRemoteConfig remoteConfig, IAnalyticsLogger analyticsLogger) {
    return new FirebaseEmptyListImageFeatureToggle(remoteConfig, analyticsLogger);
  }
}
