/*
 * Dagger factory for GetV1ChatListUseCase, holding providers for the chat list gateway and
 * RefreshGroupChatMembersUseCase. get() resolves both and passes them to newInstance in the
 * constructor's order. create() only stores them, so nothing is resolved before get().
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshGroupChatMembersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetV1ChatListUseCase_Factory implements Factory<GetV1ChatListUseCase> {
  private final Provider<ChatListGateway> gatewayProvider;

  private final Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider;

  public GetV1ChatListUseCase_Factory(Provider<ChatListGateway> gatewayProvider,
      Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider) {
    this.gatewayProvider = gatewayProvider;
    this.refreshGroupChatMembersProvider = refreshGroupChatMembersProvider;
  }

  @Override
  public GetV1ChatListUseCase get() {
    // Each call builds a new use case with freshly resolved dependencies.
    return newInstance(gatewayProvider.get(), refreshGroupChatMembersProvider.get());
  }

  public static GetV1ChatListUseCase_Factory create(Provider<ChatListGateway> gatewayProvider,
      Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider) {
    return new GetV1ChatListUseCase_Factory(gatewayProvider, refreshGroupChatMembersProvider);
  }

  /**
   * Static builder for callers that already hold both dependencies.
   */
  public static GetV1ChatListUseCase newInstance(ChatListGateway gateway,
      RefreshGroupChatMembersUseCase refreshGroupChatMembers) {
    return new GetV1ChatListUseCase(gateway, refreshGroupChatMembers);
  }
}
