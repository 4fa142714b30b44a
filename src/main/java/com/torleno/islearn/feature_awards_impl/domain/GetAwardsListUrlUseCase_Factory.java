/*
 * Creates GetAwardsListUrlUseCase instances from a stored IAwardsListGateway provider. create() is
 * a static alias for the constructor, and get() resolves the gateway and then delegates to
 * newInstance.
 */
package com.torleno.islearn.feature_awards_impl.domain;

import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardsListGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAwardsListUrlUseCase_Factory implements Factory<GetAwardsListUrlUseCase> {
  private final Provider<IAwardsListGateway> gatewayProvider;

  public GetAwardsListUrlUseCase_Factory(Provider<IAwardsListGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetAwardsListUrlUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetAwardsListUrlUseCase_Factory create(
      Provider<IAwardsListGateway> gatewayProvider) {
    return new GetAwardsListUrlUseCase_Factory(gatewayProvider);
  }

  /**
   * Takes the resolved gateway directly, so it can be used where no provider is at hand.
   */
  public static GetAwardsListUrlUseCase newInstance(IAwardsListGateway gateway) {
    return new GetAwardsListUrlUseCase(gateway);
  }
}
