/*
 * Produces GetRemarkTestUrlUseCase. get asks the provider for an IRemarkGateway at call time and
 * passes it to newInstance, so each call yields a new use case; create only stores the provider.
 */
package com.torleno.islearn.feature_remark.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemarkTestUrlUseCase_Factory implements Factory<GetRemarkTestUrlUseCase> {
  private final Provider<IRemarkGateway> gatewayProvider;

  public GetRemarkTestUrlUseCase_Factory(Provider<IRemarkGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetRemarkTestUrlUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetRemarkTestUrlUseCase_Factory create(Provider<IRemarkGateway> gatewayProvider) {
    return new GetRemarkTestUrlUseCase_Factory(gatewayProvider);
  }

  public static GetRemarkTestUrlUseCase newInstance(IRemarkGateway gateway) {
    return new GetRemarkTestUrlUseCase(gateway);
  }
}
