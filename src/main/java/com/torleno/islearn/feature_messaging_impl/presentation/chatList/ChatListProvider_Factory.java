/*
 * A Dagger Factory for ChatListProvider that holds providers for the user provider, both chat list
 * use cases and the chatList package's own ItemsMapper, which is a different class from the chat
 * screen's ItemsMapper.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV1UseCase;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV2UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListProvider_Factory implements Factory<ChatListProvider> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<GetChatListV1UseCase> getChatListV1Provider;

  private final Provider<GetChatListV2UseCase> getChatListV2Provider;

  private final Provider<ItemsMapper> itemsMapperProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public ChatListProvider_Factory(Provider<IUserProvider> userProvider,
      Provider<GetChatListV1UseCase> getChatListV1Provider,
      Provider<GetChatListV2UseCase> getChatListV2Provider,
      Provider<ItemsMapper> itemsMapperProvider) {
    this.userProvider = userProvider;
    this.getChatListV1Provider = getChatListV1Provider;
    this.getChatListV2Provider = getChatListV2Provider;
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public ChatListProvider get() {
    return newInstance(userProvider.get(), getChatListV1Provider.get(), getChatListV2Provider.get(), itemsMapperProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static ChatListProvider_Factory create(Provider<IUserProvider> userProvider,
      Provider<GetChatListV1UseCase> getChatListV1Provider,
      Provider<GetChatListV2UseCase> getChatListV2Provider,
      Provider<ItemsMapper> itemsMapperProvider) {
    return new ChatListProvider_Factory(userProvider, getChatListV1Provider, getChatListV2Provider, itemsMapperProvider);
  }

  /**
   * The argument order follows ChatListProvider's constructor: user provider, V1 use case, V2 use
   * case, mapper.
   */
  public static ChatListProvider newInstance(IUserProvider userProvider,
      GetChatListV1UseCase getChatListV1,
      GetChatListV2UseCase getChatListV2,
      ItemsMapper itemsMapper) {
    return new ChatListProvider(userProvider, getChatListV1, getChatListV2, itemsMapper);
  }
}
