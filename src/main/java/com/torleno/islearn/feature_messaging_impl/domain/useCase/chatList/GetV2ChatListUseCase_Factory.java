/*
 * Dagger factory for GetV2ChatListUseCase, whose constructor, as newInstance shows, takes the chat
 * list gateway and RefreshGroupChatMembersUseCase. get() resolves both providers and builds a new
 * instance each time, while create() only wraps the providers.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList;

import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshGroupChatMembersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetV2ChatListUseCase_Factory implements Factory<GetV2ChatListUseCase> {
  private final Provider<ChatListGateway> gatewayProvider;

  /**
   * Supplies the same members use case type that GetV1ChatListUseCase_Factory provides.
   */
  private final Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider;

  public GetV2ChatListUseCase_Factory(Provider<ChatListGateway> gatewayProvider,
      Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider) {
    this.gatewayProvider = gatewayProvider;
    this.refreshGroupChatMembersProvider = refreshGroupChatMembersProvider;
  }

  @Override
  public GetV2ChatListUseCase get() {
    return newInstance(gatewayProvider.get(), refreshGroupChatMembersProvider.get());
  }

  public static GetV2ChatListUseCase_Factory create(Provider<ChatListGateway> gatewayProvider,
      Provider<RefreshGroupChatMembersUseCase> refreshGroupChatMembersProvider) {
    return new GetV2ChatListUseCase_Factory(gatewayProvider, refreshGroupChatMembersProvider);
  }

  /**
   * Static builder for callers that already hold both dependencies.
   */
  public static GetV2ChatListUseCase newInstance(ChatListGateway gateway,
      RefreshGroupChatMembersUseCase refreshGroupChatMembers) {
    return new GetV2ChatListUseCase(gateway, refreshGroupChatMembers);
  }
}
