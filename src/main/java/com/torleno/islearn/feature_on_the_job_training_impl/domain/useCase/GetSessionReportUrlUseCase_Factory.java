/*
 * Lets Dagger build GetSessionReportUrlUseCase. get takes the gateway from its provider on each
 * call and passes it to the internal constructor, create wraps the provider in a factory, and
 * newInstance builds the use case from a ready gateway.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionReportUrlUseCase_Factory implements Factory<GetSessionReportUrlUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  public GetSessionReportUrlUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetSessionReportUrlUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetSessionReportUrlUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    return new GetSessionReportUrlUseCase_Factory(gatewayProvider);
  }

  public static GetSessionReportUrlUseCase newInstance(OnTheJobTrainingGateway gateway) {
    return new GetSessionReportUrlUseCase(gateway);
  }
}
