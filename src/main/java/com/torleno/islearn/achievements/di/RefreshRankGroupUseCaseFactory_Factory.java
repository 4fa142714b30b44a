/*
 * Produces RefreshRankGroupUseCaseFactory, which needs three collaborators: an achievements
 * gateway, an analytics logger and a user provider. Each comes from a Provider stored once in
 * final fields by the constructor or by create(). get() resolves them and forwards them through
 * newInstance, which is the single place the constructor is called.
 */
package com.torleno.islearn.achievements.di;

import com.torleno.islearn.achievements.data.IAchievementsGateway;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRankGroupUseCaseFactory_Factory implements Factory<RefreshRankGroupUseCaseFactory> {
  private final Provider<IAchievementsGateway> gatewayProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IUserProvider> userProvider;

  public RefreshRankGroupUseCaseFactory_Factory(Provider<IAchievementsGateway> gatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IUserProvider> userProvider) {
    this.gatewayProvider = gatewayProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public RefreshRankGroupUseCaseFactory get() {
    // The Providers are queried in a fixed order: gateway, logger, then user. A new object is
    // built per call. A null Provider passed at construction only fails here, with a
    // NullPointerException.
    return newInstance(gatewayProvider.get(), analyticsLoggerProvider.get(), userProvider.get());
  }

  public static RefreshRankGroupUseCaseFactory_Factory create(
      Provider<IAchievementsGateway> gatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IUserProvider> userProvider) {
    return new RefreshRankGroupUseCaseFactory_Factory(gatewayProvider, analyticsLoggerProvider, userProvider);
  }

  /**
   * Argument order here must match the constructor's gateway, logger, user order.
   */
  public static RefreshRankGroupUseCaseFactory newInstance(IAchievementsGateway gateway,
      IAnalyticsLogger analyticsLogger, IUserProvider userProvider) {
    return new RefreshRankGroupUseCaseFactory(gateway, analyticsLogger, userProvider);
  }
}
