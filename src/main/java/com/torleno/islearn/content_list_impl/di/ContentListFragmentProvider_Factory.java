/*
 * Builds a ContentListFragmentProvider through its constructor, and resolves the IUserProvider
 * from its Provider at each get() call rather than when the factory is made.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentListFragmentProvider_Factory implements Factory<ContentListFragmentProvider> {
  private final Provider<IUserProvider> userProvider;

  public ContentListFragmentProvider_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public ContentListFragmentProvider get() {
    return newInstance(userProvider.get());
  }

  public static ContentListFragmentProvider_Factory create(Provider<IUserProvider> userProvider) {
    return new ContentListFragmentProvider_Factory(userProvider);
  }

  /**
   * Constructs directly and does no null check, unlike the module-backed factories. Callers that
   * already have an IUserProvider can use it without a Provider.
   */
  public static ContentListFragmentProvider newInstance(IUserProvider userProvider) {
    return new ContentListFragmentProvider(userProvider);
  }
}
