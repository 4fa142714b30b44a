/*
 * Dagger factory for GetLearnerDetailsUseCase, holding one Provider for each of its four
 * constructor arguments. Each get() resolves all four providers in constructor order and hands
 * them to newInstance, so every call builds a new use case; nothing is cached here.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.LearnerDetailsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLearnerDetailsUseCase_Factory implements Factory<GetLearnerDetailsUseCase> {
  /**
   * Gateway whose getLearnerDetails the use case calls for the learner's JSON.
   */
  private final Provider<ISupervisorDashboardGateway> gatewayProvider;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  /**
   * Supplies the io dispatcher the use case switches to before calling the gateway.
   */
  private final Provider<CoroutineContextProvider> contextProviderProvider;

  /**
   * Turns the gateway's LearnerInfoJson into LearnerDetails inside the use case.
   */
  private final Provider<LearnerDetailsMapper> mapperProvider;

  public GetLearnerDetailsUseCase_Factory(Provider<ISupervisorDashboardGateway> gatewayProvider, Provider<IThreeTenDateProvider> dateProviderProvider, Provider<CoroutineContextProvider> contextProviderProvider, Provider<LearnerDetailsMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.contextProviderProvider = contextProviderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetLearnerDetailsUseCase get() {
    return newInstance(gatewayProvider.get(), dateProviderProvider.get(), contextProviderProvider.get(), mapperProvider.get());
  }

  public static GetLearnerDetailsUseCase_Factory create(Provider<ISupervisorDashboardGateway> gatewayProvider, Provider<IThreeTenDateProvider> dateProviderProvider, Provider<CoroutineContextProvider> contextProviderProvider, Provider<LearnerDetailsMapper> mapperProvider) {
    return new GetLearnerDetailsUseCase_Factory(gatewayProvider, dateProviderProvider, contextProviderProvider, mapperProvider);
  }

  /**
   * Direct construction for callers that already hold the four dependencies; argument order must
   * match the use case's constructor.
   */
  public static GetLearnerDetailsUseCase newInstance(ISupervisorDashboardGateway gateway, IThreeTenDateProvider dateProvider, CoroutineContextProvider contextProvider, LearnerDetailsMapper mapper) {
    return new GetLearnerDetailsUseCase(gateway, dateProvider, contextProvider, mapper);
  }
}
