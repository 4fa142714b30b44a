/*
 * Builds a GetDashboardUseCase from five Providers: the fixed-period use case, the dashboard
 * gateway, the coroutine context provider, the data mapper and the cache. get() reads each
 * Provider once per call and hands the values to newInstance, so each get() returns a new use
 * case. The use case reads and saves only the cache it receives. For
 * ClearOnTheJobTrainingDashboardCacheUseCase to affect it, cacheProvider must return the same
 * DashboardCache instance the clear use case holds.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardDataMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.IDashboardGateway;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardUseCase_Factory implements Factory<GetDashboardUseCase> {
  private final Provider<MapFixedPeriodToDatesUseCase> mapFixedPeriodToDatesProvider;

  private final Provider<IDashboardGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<DashboardDataMapper> mapperProvider;

  private final Provider<DashboardCache> cacheProvider;

  public GetDashboardUseCase_Factory(Provider<MapFixedPeriodToDatesUseCase> mapFixedPeriodToDatesProvider, Provider<IDashboardGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<DashboardDataMapper> mapperProvider, Provider<DashboardCache> cacheProvider) {
    this.mapFixedPeriodToDatesProvider = mapFixedPeriodToDatesProvider;
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetDashboardUseCase get() {
    // Each Provider is asked at call time, never in the constructor, so building this factory
    // creates none of the five dependencies.
    return newInstance(mapFixedPeriodToDatesProvider.get(), gatewayProvider.get(), coroutineContextProviderProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static GetDashboardUseCase_Factory create(Provider<MapFixedPeriodToDatesUseCase> mapFixedPeriodToDatesProvider, Provider<IDashboardGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<DashboardDataMapper> mapperProvider, Provider<DashboardCache> cacheProvider) {
    return new GetDashboardUseCase_Factory(mapFixedPeriodToDatesProvider, gatewayProvider, coroutineContextProviderProvider, mapperProvider, cacheProvider);
  }

  public static GetDashboardUseCase newInstance(MapFixedPeriodToDatesUseCase mapFixedPeriodToDates, IDashboardGateway gateway, CoroutineContextProvider coroutineContextProvider, DashboardDataMapper mapper, DashboardCache cache) {
    // newInstance only forwards its arguments to the constructor, letting a caller that already
    // holds all five dependencies build the use case without Providers.
    return new GetDashboardUseCase(mapFixedPeriodToDates, gateway, coroutineContextProvider, mapper, cache);
  }
}
