/*
 * Lets Dagger build DeleteSessionUseCase. get fetches the gateway from its provider on every call
 * and constructs a fresh use case, create wraps the provider in a factory, and newInstance skips
 * providers and takes the gateway directly.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSessionUseCase_Factory implements Factory<DeleteSessionUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  public DeleteSessionUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public DeleteSessionUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static DeleteSessionUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    return new DeleteSessionUseCase_Factory(gatewayProvider);
  }

  public static DeleteSessionUseCase newInstance(OnTheJobTrainingGateway gateway) {
    return new DeleteSessionUseCase(gateway);
  }
}
