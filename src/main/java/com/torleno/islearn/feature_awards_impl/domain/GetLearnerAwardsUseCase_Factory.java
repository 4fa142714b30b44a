/*
 * Produces GetLearnerAwardsUseCase objects from a learner-awards gateway provider. Resolution of
 * the gateway is deferred until get() is called, and a fresh use case is built each time.
 */
package com.torleno.islearn.feature_awards_impl.domain;

import com.torleno.islearn.feature_awards_impl.domain.interfaces.ILearnerAwardsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLearnerAwardsUseCase_Factory implements Factory<GetLearnerAwardsUseCase> {
  private final Provider<ILearnerAwardsGateway> gatewayProvider;

  public GetLearnerAwardsUseCase_Factory(Provider<ILearnerAwardsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetLearnerAwardsUseCase get() {
    // Any exception thrown while the provider resolves the gateway propagates out of get() before
    // a use case is built.
    return newInstance(gatewayProvider.get());
  }

  public static GetLearnerAwardsUseCase_Factory create(
      Provider<ILearnerAwardsGateway> gatewayProvider) {
    return new GetLearnerAwardsUseCase_Factory(gatewayProvider);
  }

  public static GetLearnerAwardsUseCase newInstance(ILearnerAwardsGateway gateway) {
    return new GetLearnerAwardsUseCase(gateway);
  }
}
