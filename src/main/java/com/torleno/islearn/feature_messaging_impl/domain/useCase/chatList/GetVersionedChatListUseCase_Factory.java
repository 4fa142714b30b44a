/*
 * Dagger factory for GetVersionedChatListUseCase. It stores providers for the user provider and
 * the legacy, V1 and V2 chat list use cases. get() resolves all four and passes them to
 * newInstance, which calls the constructor in that order. create() only stores the providers.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVersionedChatListUseCase_Factory implements Factory<GetVersionedChatListUseCase> {
  /**
   * Despite lacking the Provider suffix, this is a Dagger provider of IUserProvider like the other
   * fields.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<GetLegacyChatListUseCase> getLegacyChatListProvider;

  private final Provider<GetV1ChatListUseCase> getV1ChatListProvider;

  private final Provider<GetV2ChatListUseCase> getV2ChatListProvider;

  public GetVersionedChatListUseCase_Factory(Provider<IUserProvider> userProvider,
      Provider<GetLegacyChatListUseCase> getLegacyChatListProvider,
      Provider<GetV1ChatListUseCase> getV1ChatListProvider,
      Provider<GetV2ChatListUseCase> getV2ChatListProvider) {
    this.userProvider = userProvider;
    this.getLegacyChatListProvider = getLegacyChatListProvider;
    this.getV1ChatListProvider = getV1ChatListProvider;
    this.getV2ChatListProvider = getV2ChatListProvider;
  }

  @Override
  public GetVersionedChatListUseCase get() {
    // All three loaders are built on each get(), even though one call to the use case runs only
    // one of them.
    return newInstance(userProvider.get(), getLegacyChatListProvider.get(), getV1ChatListProvider.get(), getV2ChatListProvider.get());
  }

  public static GetVersionedChatListUseCase_Factory create(Provider<IUserProvider> userProvider,
      Provider<GetLegacyChatListUseCase> getLegacyChatListProvider,
      Provider<GetV1ChatListUseCase> getV1ChatListProvider,
      Provider<GetV2ChatListUseCase> getV2ChatListProvider) {
    return new GetVersionedChatListUseCase_Factory(userProvider, getLegacyChatListProvider, getV1ChatListProvider, getV2ChatListProvider);
  }

  public static GetVersionedChatListUseCase newInstance(IUserProvider userProvider,
      GetLegacyChatListUseCase getLegacyChatList,
      GetV1ChatListUseCase getV1ChatList,
      GetV2ChatListUseCase getV2ChatList) {
    return new GetVersionedChatListUseCase(userProvider, getLegacyChatList, getV1ChatList, getV2ChatList);
  }
}
