/*
 * Builds CheckNewSurveyUseCase for Dagger. get() takes an IPulseGateway from the stored provider
 * and passes it to newInstance, which a caller holding a gateway can also call directly.
 */
package com.torleno.islearn.feature_pulse.domain;

import com.torleno.islearn.feature_pulse.data.IPulseGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckNewSurveyUseCase_Factory implements Factory<CheckNewSurveyUseCase> {
  private final Provider<IPulseGateway> gatewayProvider;

  public CheckNewSurveyUseCase_Factory(Provider<IPulseGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CheckNewSurveyUseCase get() {
    // The gateway is fetched at this moment, not when the factory is built.
    return newInstance(gatewayProvider.get());
  }

  public static CheckNewSurveyUseCase_Factory create(Provider<IPulseGateway> gatewayProvider) {
    return new CheckNewSurveyUseCase_Factory(gatewayProvider);
  }

  public static CheckNewSurveyUseCase newInstance(IPulseGateway gateway) {
    return new CheckNewSurveyUseCase(gateway);
  }
}
