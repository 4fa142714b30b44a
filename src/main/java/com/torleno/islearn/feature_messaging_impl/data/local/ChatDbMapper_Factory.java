/*
 * Dagger factory for ChatDbMapper, holding a provider of the user source and asking it anew on
 * each get() to build a new mapper; newInstance builds one from a value already obtained.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDbMapper_Factory implements Factory<ChatDbMapper> {
  private final Provider<IUserProvider> userProvider;

  public ChatDbMapper_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public ChatDbMapper get() {
    return newInstance(userProvider.get());
  }

  public static ChatDbMapper_Factory create(Provider<IUserProvider> userProvider) {
    return new ChatDbMapper_Factory(userProvider);
  }

  public static ChatDbMapper newInstance(IUserProvider userProvider) {
    return new ChatDbMapper(userProvider);
  }
}
