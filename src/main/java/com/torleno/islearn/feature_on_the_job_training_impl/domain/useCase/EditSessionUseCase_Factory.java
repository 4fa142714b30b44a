/*
 * Lets Dagger build EditSessionUseCase. get reads the gateway provider anew on each call and wraps
 * the result in a new use case, create makes the factory from that provider, and newInstance calls
 * the constructor with a ready gateway.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSessionUseCase_Factory implements Factory<EditSessionUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  public EditSessionUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public EditSessionUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static EditSessionUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    return new EditSessionUseCase_Factory(gatewayProvider);
  }

  public static EditSessionUseCase newInstance(OnTheJobTrainingGateway gateway) {
    return new EditSessionUseCase(gateway);
  }
}
