/*
 * Dagger factory for GetLegacyChatListUseCase. create() wraps the chat list gateway provider, and
 * each get() resolves it and passes the gateway to newInstance, which calls the constructor.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLegacyChatListUseCase_Factory implements Factory<GetLegacyChatListUseCase> {
  private final Provider<ChatListGateway> gatewayProvider;

  public GetLegacyChatListUseCase_Factory(Provider<ChatListGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetLegacyChatListUseCase get() {
    // Each call builds a new use case.
    return newInstance(gatewayProvider.get());
  }

  public static GetLegacyChatListUseCase_Factory create(Provider<ChatListGateway> gatewayProvider) {
    return new GetLegacyChatListUseCase_Factory(gatewayProvider);
  }

  public static GetLegacyChatListUseCase newInstance(ChatListGateway gateway) {
    return new GetLegacyChatListUseCase(gateway);
  }
}
