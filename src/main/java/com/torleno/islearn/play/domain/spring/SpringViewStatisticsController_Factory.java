/*
 * Builds SpringViewStatisticsController instances from two per-call values, a package id and an
 * optional item id, plus eight dependencies pulled from injected providers. get is the runtime
 * path: it resolves each provider once per call, in constructor-argument order, and hands the
 * results with the two ids to newInstance, which calls the controller constructor. create and the
 * public constructor only store the providers, so nothing is resolved until get runs.
 * ISpringViewStatisticsControllerFactory_Impl forwards its own get calls here.
 */
package com.torleno.islearn.play.domain.spring;

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.ThrottleFirstUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import javax.inject.Provider;

public final class SpringViewStatisticsController_Factory {
  /**
   * Providers are held rather than instances, so every get call asks them again; whether that
   * yields a shared or a new object depends on how each provider is bound.
   */
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  private final Provider<IStatisticsGateway> statisticsGatewayProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  private final Provider<ThrottleFirstUseCase> throttleFirstProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public SpringViewStatisticsController_Factory(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<IUserProvider> userProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<ThrottleFirstUseCase> throttleFirstProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.userProvider = userProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.statisticsGatewayProvider = statisticsGatewayProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.throttleFirstProvider = throttleFirstProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * itemId is a boxed Long and may be null, which is passed straight through; packageId is a
   * primitive and always has a value. Calling get with packageId 5 and itemId null, then with 5
   * and 7, builds two separate controllers, and each one receives its own round of provider
   * lookups.
   */
  public SpringViewStatisticsController get(long packageId, Long itemId) {
    return newInstance(packageId, itemId, networkStateProvider.get(), statisticsRepositoryProvider.get(), userProvider.get(), statisticsStorageProvider.get(), statisticsGatewayProvider.get(), viewStateStorageProvider.get(), throttleFirstProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Returns a new factory that holds the eight providers; none of them is queried here.
   */
  public static SpringViewStatisticsController_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<IUserProvider> userProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<ThrottleFirstUseCase> throttleFirstProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new SpringViewStatisticsController_Factory(networkStateProvider, statisticsRepositoryProvider, userProvider, statisticsStorageProvider, statisticsGatewayProvider, viewStateStorageProvider, throttleFirstProvider, analyticsLoggerProvider);
  }

  /**
   * Lets code that already holds every dependency build a controller without providers; the
   * parameter order mirrors the controller constructor, ids first.
   */
  public static SpringViewStatisticsController newInstance(long packageId, Long itemId,
      INetworkStateProvider networkStateProvider,
      IStatisticsRepository statisticsRepository, IUserProvider userProvider,
      ILocalStatisticStorage statisticsStorage, IStatisticsGateway statisticsGateway,
      ILocalContentViewStateStorage viewStateStorage, ThrottleFirstUseCase throttleFirst,
      IAnalyticsLogger analyticsLogger) {
    return new SpringViewStatisticsController(packageId, itemId, networkStateProvider, statisticsRepository, userProvider, statisticsStorage, statisticsGateway, viewStateStorage, throttleFirst, analyticsLogger);
  }
}
