/*
 * Dagger factory for GetSessionViewUrlUseCase. It keeps one gateway provider. Each get() takes a
 * gateway from that provider and builds a new use case through newInstance, which can also be
 * called directly with a ready gateway.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionViewUrlUseCase_Factory implements Factory<GetSessionViewUrlUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  public GetSessionViewUrlUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetSessionViewUrlUseCase get() {
    // The provider is called once for each use case built.
    return newInstance(gatewayProvider.get());
  }

  public static GetSessionViewUrlUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    return new GetSessionViewUrlUseCase_Factory(gatewayProvider);
  }

  public static GetSessionViewUrlUseCase newInstance(OnTheJobTrainingGateway gateway) {
    return new GetSessionViewUrlUseCase(gateway);
  }
}
