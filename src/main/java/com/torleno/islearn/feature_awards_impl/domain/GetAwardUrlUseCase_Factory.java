/*
 * Wraps a single IAwardGateway provider so Dagger can build GetAwardUrlUseCase on demand. get()
 * resolves the gateway and passes it to newInstance, producing a new use case on each call.
 */
package com.torleno.islearn.feature_awards_impl.domain;

import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAwardUrlUseCase_Factory implements Factory<GetAwardUrlUseCase> {
  private final Provider<IAwardGateway> gatewayProvider;

  public GetAwardUrlUseCase_Factory(Provider<IAwardGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetAwardUrlUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetAwardUrlUseCase_Factory create(Provider<IAwardGateway> gatewayProvider) {
    return new GetAwardUrlUseCase_Factory(gatewayProvider);
  }

  /**
   * Static path that builds the use case from a gateway that is already resolved, bypassing the
   * provider.
   */
  public static GetAwardUrlUseCase newInstance(IAwardGateway gateway) {
    return new GetAwardUrlUseCase(gateway);
  }
}
