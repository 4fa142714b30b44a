/*
 * Builds StatisticsRepository objects from ten dependencies: network state, generic local storage,
 * the current user source, storages for content, statistics, enrollment and content view state, a
 * statistics gateway, a coroutine scope and an analytics logger. The factory holds one Provider
 * per dependency and resolves none of them until get() is called. get() then queries all ten in
 * constructor order and passes the values to newInstance, which calls the repository constructor,
 * so each get() returns a new repository. Whether those repositories share storages, gateway or
 * scope depends on the providers given to create().
 */
package com.torleno.islearn.corecontent.repository.progress;

import com.torleno.islearn.corecontent.domain.ILocalStorage;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StatisticsRepository_Factory implements Factory<StatisticsRepository> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  /**
   * Typed to the IStatisticsGateway interface, so the concrete gateway is chosen by whoever binds
   * this provider, not by the factory.
   */
  private final Provider<IStatisticsGateway> statisticsGatewayProvider;

  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  /**
   * The coroutine scope comes from a provider like any other dependency. If that provider hands
   * out one shared scope, every repository built here runs its work in that same scope.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * The parameter order here, in create() and in newInstance mirrors the repository constructor.
   * Keep all of them aligned when adding or removing a dependency.
   */
  public StatisticsRepository_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<ILocalStorage> localStorageProvider, Provider<IUserProvider> userProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.localStorageProvider = localStorageProvider;
    this.userProvider = userProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.statisticsGatewayProvider = statisticsGatewayProvider;
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public StatisticsRepository get() {
    // Each provider is asked for its value once per get(), left to right. A provider that throws
    // stops construction before the repository constructor runs, and the providers after it are
    // not queried.
    return newInstance(networkStateProvider.get(), localStorageProvider.get(), userProvider.get(), contentStorageProvider.get(), statisticsStorageProvider.get(), statisticsGatewayProvider.get(), enrollmentStorageProvider.get(), viewStateStorageProvider.get(), coroutineScopeProvider.get(), analyticsLoggerProvider.get());
  }

  public static StatisticsRepository_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<ILocalStorage> localStorageProvider, Provider<IUserProvider> userProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new StatisticsRepository_Factory(networkStateProvider, localStorageProvider, userProvider, contentStorageProvider, statisticsStorageProvider, statisticsGatewayProvider, enrollmentStorageProvider, viewStateStorageProvider, coroutineScopeProvider, analyticsLoggerProvider);
  }

  /**
   * Direct construction path for callers that already hold all ten dependencies; it does no
   * resolution or validation of its own.
   */
  public static StatisticsRepository newInstance(INetworkStateProvider networkStateProvider,
      ILocalStorage localStorage, IUserProvider userProvider,
      ILocalContentStorage contentStorage, ILocalStatisticStorage statisticsStorage,
      IStatisticsGateway statisticsGateway, ILocalEnrollmentStorage enrollmentStorage,
      ILocalContentViewStateStorage viewStateStorage, CoroutineScope coroutineScope,
      IAnalyticsLogger analyticsLogger) {
    return new StatisticsRepository(networkStateProvider, localStorage, userProvider, contentStorage, statisticsStorage, statisticsGateway, enrollmentStorage, viewStateStorage, coroutineScope, analyticsLogger);
  }
}
