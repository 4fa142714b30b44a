/*
 * Lets Dagger build GetOnboardingUrlUseCase. get pulls the gateway from its provider each time it
 * is called and builds a new use case with it, create wraps the provider in a factory, and
 * newInstance builds the use case straight from a gateway.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnboardingUrlUseCase_Factory implements Factory<GetOnboardingUrlUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  public GetOnboardingUrlUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetOnboardingUrlUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetOnboardingUrlUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    return new GetOnboardingUrlUseCase_Factory(gatewayProvider);
  }

  public static GetOnboardingUrlUseCase newInstance(OnTheJobTrainingGateway gateway) {
    return new GetOnboardingUrlUseCase(gateway);
  }
}
