/*
 * Builds GetParticipantsLegacyUseCase for Dagger. Each get takes a ChatListGateway from
 * gatewayProvider and passes it to newInstance, so every call returns a new use case. Whether one
 * use case is shared depends on how the component binds it.
 */
package com.torleno.islearn.feature_messaging_impl.domain.legacy;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetParticipantsLegacyUseCase_Factory implements Factory<GetParticipantsLegacyUseCase> {
  private final Provider<ChatListGateway> gatewayProvider;

  public GetParticipantsLegacyUseCase_Factory(Provider<ChatListGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetParticipantsLegacyUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static GetParticipantsLegacyUseCase_Factory create(Provider<ChatListGateway> gatewayProvider) {
    return new GetParticipantsLegacyUseCase_Factory(gatewayProvider);
  }

  public static GetParticipantsLegacyUseCase newInstance(ChatListGateway gateway) {
    return new GetParticipantsLegacyUseCase(gateway);
  }
}
