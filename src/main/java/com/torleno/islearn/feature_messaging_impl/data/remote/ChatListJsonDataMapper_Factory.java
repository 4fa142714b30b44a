/*
 * Builds ChatListJsonDataMapper for Dagger from an IUserProvider provider and a
 * MessageJsonDataMapper provider; get resolves both and passes them to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListJsonDataMapper_Factory implements Factory<ChatListJsonDataMapper> {
  /**
   * This field holds a provider of IUserProvider, not the user provider itself; calling get on it
   * yields the IUserProvider.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<MessageJsonDataMapper> messageMapperProvider;

  public ChatListJsonDataMapper_Factory(Provider<IUserProvider> userProvider,
      Provider<MessageJsonDataMapper> messageMapperProvider) {
    this.userProvider = userProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public ChatListJsonDataMapper get() {
    // Returns a new mapper on each call, built from the user provider and message mapper resolved
    // on that call.
    return newInstance(userProvider.get(), messageMapperProvider.get());
  }

  public static ChatListJsonDataMapper_Factory create(Provider<IUserProvider> userProvider,
      Provider<MessageJsonDataMapper> messageMapperProvider) {
    return new ChatListJsonDataMapper_Factory(userProvider, messageMapperProvider);
  }

  public static ChatListJsonDataMapper newInstance(IUserProvider userProvider,
      MessageJsonDataMapper messageMapper) {
    return new ChatListJsonDataMapper(userProvider, messageMapper);
  }
}
