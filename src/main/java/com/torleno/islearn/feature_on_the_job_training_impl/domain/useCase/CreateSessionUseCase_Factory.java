/*
 * Lets Dagger build CreateSessionUseCase. get takes the gateway from its provider each time and
 * returns a new use case, create wraps that provider in a factory, and newInstance builds the use
 * case from a gateway already at hand.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSessionUseCase_Factory implements Factory<CreateSessionUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  public CreateSessionUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CreateSessionUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static CreateSessionUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    return new CreateSessionUseCase_Factory(gatewayProvider);
  }

  public static CreateSessionUseCase newInstance(OnTheJobTrainingGateway gateway) {
    return new CreateSessionUseCase(gateway);
  }
}
