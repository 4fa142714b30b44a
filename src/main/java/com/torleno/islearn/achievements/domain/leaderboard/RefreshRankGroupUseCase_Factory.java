/*
 * Supplies RefreshRankGroupUseCase instances to Dagger from five providers: achievements gateway,
 * ranks storage, coroutine context provider, analytics logger and user provider. create wraps the
 * providers. get reads each one once per call and hands the values to newInstance, which forwards
 * them unchanged to the constructor. No instance is held between calls, so sharing depends on how
 * the providers are scoped.
 */
package com.torleno.islearn.achievements.domain.leaderboard;

import com.torleno.islearn.achievements.data.IAchievementsGateway;
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshRankGroupUseCase_Factory implements Factory<RefreshRankGroupUseCase> {
  private final Provider<IAchievementsGateway> gatewayProvider;

  private final Provider<IRanksStorage> storageProvider;

  /**
   * A Provider that yields a CoroutineContextProvider, not a coroutine context itself; get
   * resolves it before the use case is constructed.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Like the field above, this is a Provider wrapping an IUserProvider; the use case receives the
   * resolved IUserProvider, never this wrapper.
   */
  private final Provider<IUserProvider> userProvider;

  public RefreshRankGroupUseCase_Factory(Provider<IAchievementsGateway> gatewayProvider,
      Provider<IRanksStorage> storageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IUserProvider> userProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public RefreshRankGroupUseCase get() {
    return newInstance(gatewayProvider.get(), storageProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get(), userProvider.get());
  }

  public static RefreshRankGroupUseCase_Factory create(
      Provider<IAchievementsGateway> gatewayProvider, Provider<IRanksStorage> storageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<IUserProvider> userProvider) {
    return new RefreshRankGroupUseCase_Factory(gatewayProvider, storageProvider, coroutineContextProvider, analyticsLoggerProvider, userProvider);
  }

  /**
   * Argument order must match the use case constructor: gateway, storage, coroutine context
   * provider, analytics logger, user provider; get passes its values in the same order.
   */
  public static RefreshRankGroupUseCase newInstance(IAchievementsGateway gateway,
      IRanksStorage storage, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger, IUserProvider userProvider) {
    return new RefreshRankGroupUseCase(gateway, storage, coroutineContextProvider, analyticsLogger, userProvider);
  }
}
