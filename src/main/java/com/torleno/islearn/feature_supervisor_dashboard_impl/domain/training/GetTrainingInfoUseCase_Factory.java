/*
 * Builds GetTrainingInfoUseCase objects for Dagger by pairing a CoroutineContextProvider with an
 * ISupervisorDashboardGateway, both held as providers and resolved only when get() is called.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrainingInfoUseCase_Factory implements Factory<GetTrainingInfoUseCase> {
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<ISupervisorDashboardGateway> gatewayProvider;

  public GetTrainingInfoUseCase_Factory(Provider<CoroutineContextProvider> contextProvider,
      Provider<ISupervisorDashboardGateway> gatewayProvider) {
    this.contextProvider = contextProvider;
    this.gatewayProvider = gatewayProvider;
  }

  /**
   * Each call asks both providers again and builds a new use case; whether two use cases share
   * their dependencies depends on how those providers are scoped.
   */
  @Override
  public GetTrainingInfoUseCase get() {
    return newInstance(contextProvider.get(), gatewayProvider.get());
  }

  public static GetTrainingInfoUseCase_Factory create(
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ISupervisorDashboardGateway> gatewayProvider) {
    return new GetTrainingInfoUseCase_Factory(contextProvider, gatewayProvider);
  }

  /**
   * Builds the use case straight from ready values, skipping the providers.
   */
  public static GetTrainingInfoUseCase newInstance(CoroutineContextProvider contextProvider,
      ISupervisorDashboardGateway gateway) {
    return new GetTrainingInfoUseCase(contextProvider, gateway);
  }
}
