/*
 * Dagger factory for GetLearningFilterContentUseCase; each get() resolves the gateway and the
 * coroutine context provider and passes them to newInstance, building a new use case per call.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLearningFilterContentUseCase_Factory implements Factory<GetLearningFilterContentUseCase> {
  /**
   * Source of the raw filter items, which the use case regroups under headers.
   */
  private final Provider<ISupervisorDashboardGateway> gatewayProvider;

  /**
   * Supplies the io dispatcher the use case runs the gateway call on.
   */
  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public GetLearningFilterContentUseCase_Factory(Provider<ISupervisorDashboardGateway> gatewayProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public GetLearningFilterContentUseCase get() {
    return newInstance(gatewayProvider.get(), contextProviderProvider.get());
  }

  public static GetLearningFilterContentUseCase_Factory create(Provider<ISupervisorDashboardGateway> gatewayProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    return new GetLearningFilterContentUseCase_Factory(gatewayProvider, contextProviderProvider);
  }

  /**
   * Builds the use case straight from its two dependencies, bypassing the providers.
   */
  public static GetLearningFilterContentUseCase newInstance(ISupervisorDashboardGateway gateway, CoroutineContextProvider contextProvider) {
    return new GetLearningFilterContentUseCase(gateway, contextProvider);
  }
}
