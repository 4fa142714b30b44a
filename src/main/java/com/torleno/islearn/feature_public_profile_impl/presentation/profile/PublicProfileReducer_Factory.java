/*
 * Builds PublicProfileReducer around an IUserProvider; get asks the provider each time and
 * constructs a fresh reducer, keeping nothing but the provider.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.profile;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicProfileReducer_Factory implements Factory<PublicProfileReducer> {
  private final Provider<IUserProvider> userProvider;

  public PublicProfileReducer_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public PublicProfileReducer get() {
    return newInstance(userProvider.get());
  }

  public static PublicProfileReducer_Factory create(Provider<IUserProvider> userProvider) {
    return new PublicProfileReducer_Factory(userProvider);
  }

  /**
   * Constructs the reducer directly from a resolved IUserProvider, without going through any
   * provider.
   */
  public static PublicProfileReducer newInstance(IUserProvider userProvider) {
    return new PublicProfileReducer(userProvider);
  }
}
