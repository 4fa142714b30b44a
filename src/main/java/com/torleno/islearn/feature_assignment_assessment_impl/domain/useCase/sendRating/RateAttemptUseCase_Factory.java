/*
 * Supplies RateAttemptUseCase to Dagger from a single gateway provider. create stores that
 * provider, and each get call takes the gateway from it and constructs a new use case through
 * newInstance.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating;

import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IRateAttemptGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RateAttemptUseCase_Factory implements Factory<RateAttemptUseCase> {
  private final Provider<IRateAttemptGateway> gatewayProvider;

  public RateAttemptUseCase_Factory(Provider<IRateAttemptGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RateAttemptUseCase get() {
    // The gateway is fetched at get time, so the provider's scope decides whether use cases share
    // one gateway.
    return newInstance(gatewayProvider.get());
  }

  public static RateAttemptUseCase_Factory create(Provider<IRateAttemptGateway> gatewayProvider) {
    return new RateAttemptUseCase_Factory(gatewayProvider);
  }

  public static RateAttemptUseCase newInstance(IRateAttemptGateway gateway) {
    return new RateAttemptUseCase(gateway);
  }
}
