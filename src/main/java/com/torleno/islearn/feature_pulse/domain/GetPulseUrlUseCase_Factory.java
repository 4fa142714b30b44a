/*
 * Builds GetPulseUrlUseCase for Dagger: create() stores the IPulseGateway provider, and get()
 * hands the gateway it yields to newInstance.
 */
package com.torleno.islearn.feature_pulse.domain;

import com.torleno.islearn.feature_pulse.data.IPulseGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPulseUrlUseCase_Factory implements Factory<GetPulseUrlUseCase> {
  private final Provider<IPulseGateway> gatewayProvider;

  public GetPulseUrlUseCase_Factory(Provider<IPulseGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetPulseUrlUseCase get() {
    // Nothing is cached here, so two calls give two use cases.
    return newInstance(gatewayProvider.get());
  }

  public static GetPulseUrlUseCase_Factory create(Provider<IPulseGateway> gatewayProvider) {
    return new GetPulseUrlUseCase_Factory(gatewayProvider);
  }

  public static GetPulseUrlUseCase newInstance(IPulseGateway gateway) {
    return new GetPulseUrlUseCase(gateway);
  }
}
