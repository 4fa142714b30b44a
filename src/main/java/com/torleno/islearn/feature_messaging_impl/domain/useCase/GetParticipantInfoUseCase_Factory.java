/*
 * Dagger factory for GetParticipantInfoUseCase that holds one chat gateway provider. Each get()
 * resolves the gateway and passes it to newInstance, so every call builds a new use case.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParticipantInfoUseCase_Factory implements Factory<GetParticipantInfoUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  public GetParticipantInfoUseCase_Factory(Provider<ChatGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetParticipantInfoUseCase get() {
    // The gateway is fetched per call rather than cached in the factory.
    return newInstance(gatewayProvider.get());
  }

  public static GetParticipantInfoUseCase_Factory create(Provider<ChatGateway> gatewayProvider) {
    return new GetParticipantInfoUseCase_Factory(gatewayProvider);
  }

  public static GetParticipantInfoUseCase newInstance(ChatGateway gateway) {
    return new GetParticipantInfoUseCase(gateway);
  }
}
