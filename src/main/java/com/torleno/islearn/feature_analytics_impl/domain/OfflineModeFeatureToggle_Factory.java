/*
 * Supplies OfflineModeFeatureToggle objects to Dagger, and each one needs three dependencies: an
 * IUserProvider, a FirebaseRemoteConfig and an IAnalyticsLogger. The factory holds a Provider for
 * each, and get resolves all three at call time. It passes them to newInstance, the single place
 * that runs the toggle's constructor.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineModeFeatureToggle_Factory implements Factory<OfflineModeFeatureToggle> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OfflineModeFeatureToggle_Factory(Provider<IUserProvider> userProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userProvider = userProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public OfflineModeFeatureToggle get() {
    // Resolves the user, remote config and logger providers in that order, matching the
    // constructor's parameter order, and builds a new toggle on each call.
    return newInstance(userProvider.get(), remoteConfigProvider.get(), analyticsLoggerProvider.get());
  }

  public static OfflineModeFeatureToggle_Factory create(Provider<IUserProvider> userProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OfflineModeFeatureToggle_Factory(userProvider, remoteConfigProvider, analyticsLoggerProvider);
  }

  /**
   * Callable directly with ready dependencies when no providers are involved.
   */
  public static OfflineModeFeatureToggle newInstance(IUserProvider userProvider,
      FirebaseRemoteConfig remoteConfig, IAnalyticsLogger analyticsLogger) {
    return new OfflineModeFeatureToggle(userProvider, remoteConfig, analyticsLogger);
  }
}
