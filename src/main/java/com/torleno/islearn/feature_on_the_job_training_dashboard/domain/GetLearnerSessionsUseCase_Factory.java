/*
 * Builds a GetLearnerSessionsUseCase from an ISessionListGateway and the DashboardDataMapper, each
 * read from its Provider when get() runs. newInstance passes both values straight to the
 * constructor. Every get() therefore returns a new use case, using whatever gateway and mapper the
 * Providers return at that call.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain;

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardDataMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.ISessionListGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLearnerSessionsUseCase_Factory implements Factory<GetLearnerSessionsUseCase> {
  private final Provider<ISessionListGateway> gatewayProvider;

  private final Provider<DashboardDataMapper> dashboardDataMapperProvider;

  public GetLearnerSessionsUseCase_Factory(Provider<ISessionListGateway> gatewayProvider, Provider<DashboardDataMapper> dashboardDataMapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.dashboardDataMapperProvider = dashboardDataMapperProvider;
  }

  @Override
  public GetLearnerSessionsUseCase get() {
    // The gateway is requested before the mapper, and nothing is kept between calls.
    return newInstance(gatewayProvider.get(), dashboardDataMapperProvider.get());
  }

  public static GetLearnerSessionsUseCase_Factory create(Provider<ISessionListGateway> gatewayProvider, Provider<DashboardDataMapper> dashboardDataMapperProvider) {
    return new GetLearnerSessionsUseCase_Factory(gatewayProvider, dashboardDataMapperProvider);
  }

  public static GetLearnerSessionsUseCase newInstance(ISessionListGateway gateway, DashboardDataMapper dashboardDataMapper) {
    return new GetLearnerSessionsUseCase(gateway, dashboardDataMapper);
  }
}
