/*
 * Builds MenuActionMapper for Dagger from a provider of IUserProvider: get() asks that provider
 * for an instance on every call and passes it to newInstance, which calls the constructor; create
 * only wraps the provider in a new factory.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuActionMapper_Factory implements Factory<MenuActionMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  public MenuActionMapper_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public MenuActionMapper get() {
    return newInstance(userProviderProvider.get());
  }

  public static MenuActionMapper_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new MenuActionMapper_Factory(userProviderProvider);
  }

  public static MenuActionMapper newInstance(IUserProvider userProvider) {
    return new MenuActionMapper(userProvider);
  }
}
