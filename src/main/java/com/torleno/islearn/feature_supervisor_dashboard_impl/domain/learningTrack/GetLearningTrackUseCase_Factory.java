/*
 * Builds GetLearningTrackUseCase from a coroutine context provider and the supervisor dashboard
 * gateway, both taken lazily from providers. The field named contextProvider holds a provider of
 * CoroutineContextProvider, not the context provider itself. The static newInstance accepts
 * already resolved values. The static create wraps the two providers in a new factory.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLearningTrackUseCase_Factory implements Factory<GetLearningTrackUseCase> {
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<ISupervisorDashboardGateway> gatewayProvider;

  public GetLearningTrackUseCase_Factory(Provider<CoroutineContextProvider> contextProvider,
      Provider<ISupervisorDashboardGateway> gatewayProvider) {
    this.contextProvider = contextProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetLearningTrackUseCase get() {
    // Context provider is resolved before gateway. Each call yields a new use case built from the
    // current provider results.
    return newInstance(contextProvider.get(), gatewayProvider.get());
  }

  public static GetLearningTrackUseCase_Factory create(
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ISupervisorDashboardGateway> gatewayProvider) {
    return new GetLearningTrackUseCase_Factory(contextProvider, gatewayProvider);
  }

  public static GetLearningTrackUseCase newInstance(CoroutineContextProvider contextProvider,
      ISupervisorDashboardGateway gateway) {
    // The context provider goes first in this constructor.
    return new GetLearningTrackUseCase(contextProvider, gateway);
  }
}
