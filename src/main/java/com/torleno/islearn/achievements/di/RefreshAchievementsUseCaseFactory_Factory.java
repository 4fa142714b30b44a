/*
 * Builds RefreshAchievementsUseCaseFactory from an achievements gateway and an analytics logger,
 * each taken from its own Provider. The constructor and create() only store the Providers, and
 * get() resolves both and hands them to newInstance. newInstance can also be called with ready
 * instances, skipping the Providers entirely.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.data.IAchievementsGateway;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAchievementsUseCaseFactory_Factory implements Factory<RefreshAchievementsUseCaseFactory> {
  private final Provider<IAchievementsGateway> gatewayProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public RefreshAchievementsUseCaseFactory_Factory(
      Provider<IAchievementsGateway> gatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.gatewayProvider = gatewayProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public RefreshAchievementsUseCaseFactory get() {
    // Nothing is cached, so each call yields a fresh object. The gateway is resolved first, so if
    // its Provider throws, the logger's Provider is never asked.
    return newInstance(gatewayProvider.get(), analyticsLoggerProvider.get());
  }

  public static RefreshAchievementsUseCaseFactory_Factory create(
      Provider<IAchievementsGateway> gatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new RefreshAchievementsUseCaseFactory_Factory(gatewayProvider, analyticsLoggerProvider);
  }

  /**
   * Arguments go to the constructor in the same gateway-then-logger order.
   */
  public static RefreshAchievementsUseCaseFactory newInstance(IAchievementsGateway gateway,
      IAnalyticsLogger analyticsLogger) {
    return new RefreshAchievementsUseCaseFactory(gateway, analyticsLogger);
  }
}
