/*
 * Builds GetDashboardDataUseCase for Dagger from four providers: the fixed-period mapper, the
 * gateway, the coroutine context provider and the dashboard cache. Each get asks every provider
 * for a value and hands the values to newInstance in the constructor's order. create only wraps
 * the providers in a factory, while newInstance builds the use case from plain values.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardDataUseCase_Factory implements Factory<GetDashboardDataUseCase> {
  /**
   * Providers are held rather than values, so each get resolves them anew under their own
   * bindings.
   */
  private final Provider<MapFixedPeriodToDatesUseCase> mapFixedPeriodToDatesProvider;

  private final Provider<ISupervisorDashboardGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  private final Provider<IDashboardCache> cacheProvider;

  public GetDashboardDataUseCase_Factory(Provider<MapFixedPeriodToDatesUseCase> mapFixedPeriodToDatesProvider, Provider<ISupervisorDashboardGateway> gatewayProvider, Provider<CoroutineContextProvider> contextProviderProvider, Provider<IDashboardCache> cacheProvider) {
    this.mapFixedPeriodToDatesProvider = mapFixedPeriodToDatesProvider;
    this.gatewayProvider = gatewayProvider;
    this.contextProviderProvider = contextProviderProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetDashboardDataUseCase get() {
    // The argument order must follow the use case constructor: mapper, gateway, context provider,
    // then cache.
    return newInstance(mapFixedPeriodToDatesProvider.get(), gatewayProvider.get(), contextProviderProvider.get(), cacheProvider.get());
  }

  public static GetDashboardDataUseCase_Factory create(Provider<MapFixedPeriodToDatesUseCase> mapFixedPeriodToDatesProvider, Provider<ISupervisorDashboardGateway> gatewayProvider, Provider<CoroutineContextProvider> contextProviderProvider, Provider<IDashboardCache> cacheProvider) {
    return new GetDashboardDataUseCase_Factory(mapFixedPeriodToDatesProvider, gatewayProvider, contextProviderProvider, cacheProvider);
  }

  /**
   * Skips the providers and passes the four values straight to the constructor.
   */
  public static GetDashboardDataUseCase newInstance(MapFixedPeriodToDatesUseCase mapFixedPeriodToDates, ISupervisorDashboardGateway gateway, CoroutineContextProvider contextProvider, IDashboardCache cache) {
    return new GetDashboardDataUseCase(mapFixedPeriodToDates, gateway, contextProvider, cache);
  }
}
