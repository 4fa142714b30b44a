/*
 * Builds a GetChecklistFilterUseCase from an IFilterDashboardGateway taken from gatewayProvider.
 * get() reads the provider on each call and passes the gateway to newInstance, which only runs the
 * constructor, so every get() yields a new use case.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain;

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.IFilterDashboardGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChecklistFilterUseCase_Factory implements Factory<GetChecklistFilterUseCase> {
  private final Provider<IFilterDashboardGateway> gatewayProvider;

  public GetChecklistFilterUseCase_Factory(Provider<IFilterDashboardGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetChecklistFilterUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetChecklistFilterUseCase_Factory create(Provider<IFilterDashboardGateway> gatewayProvider) {
    return new GetChecklistFilterUseCase_Factory(gatewayProvider);
  }

  public static GetChecklistFilterUseCase newInstance(IFilterDashboardGateway gateway) {
    return new GetChecklistFilterUseCase(gateway);
  }
}
