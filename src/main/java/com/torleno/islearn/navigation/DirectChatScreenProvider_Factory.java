/*
 * Creates DirectChatScreenProvider objects that wrap an IUserProvider. get() resolves the user
 * provider and hands it to newInstance, which callers can also use directly when they already hold
 * the dependency.
 */
package com.torleno.islearn.navigation;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectChatScreenProvider_Factory implements Factory<DirectChatScreenProvider> {
  private final Provider<IUserProvider> userProvider;

  public DirectChatScreenProvider_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public DirectChatScreenProvider get() {
    return newInstance(userProvider.get());
  }

  /**
   * create only wraps the provider; nothing is fetched until get() runs.
   */
  public static DirectChatScreenProvider_Factory create(Provider<IUserProvider> userProvider) {
    return new DirectChatScreenProvider_Factory(userProvider);
  }

  public static DirectChatScreenProvider newInstance(IUserProvider userProvider) {
    return new DirectChatScreenProvider(userProvider);
  }
}
