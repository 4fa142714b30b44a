/*
 * Builds GetPulseSurveyUrlUseCase for Dagger from an IPulseGateway. The provider is read only
 * inside get(), and each call returns a new use case.
 */
package com.torleno.islearn.feature_pulse.domain;

import com.torleno.islearn.feature_pulse.data.IPulseGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPulseSurveyUrlUseCase_Factory implements Factory<GetPulseSurveyUrlUseCase> {
  private final Provider<IPulseGateway> gatewayProvider;

  public GetPulseSurveyUrlUseCase_Factory(Provider<IPulseGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetPulseSurveyUrlUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetPulseSurveyUrlUseCase_Factory create(Provider<IPulseGateway> gatewayProvider) {
    return new GetPulseSurveyUrlUseCase_Factory(gatewayProvider);
  }

  public static GetPulseSurveyUrlUseCase newInstance(IPulseGateway gateway) {
    // Constructs the use case directly from a gateway already in hand, bypassing the provider.
    return new GetPulseSurveyUrlUseCase(gateway);
  }
}
