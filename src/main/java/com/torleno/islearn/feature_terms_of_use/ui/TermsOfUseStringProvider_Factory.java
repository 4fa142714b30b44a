/*
 * Supplies TermsOfUseStringProvider to Dagger from a user-provider provider and a Context
 * provider. get() takes one value from each on every call and passes them to newInstance, which
 * calls the constructor, so each get() yields a new string provider. create only wraps the two
 * providers.
 */
package com.torleno.islearn.feature_terms_of_use.ui;

import android.content.Context;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseStringProvider_Factory implements Factory<TermsOfUseStringProvider> {
  private final Provider<IUserProvider> userProviderProvider;

  /**
   * The Context bound here is kept by the string provider for every lookup, so its resources
   * decide which language the texts come out in.
   */
  private final Provider<Context> contextProvider;

  public TermsOfUseStringProvider_Factory(Provider<IUserProvider> userProviderProvider, Provider<Context> contextProvider) {
    this.userProviderProvider = userProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TermsOfUseStringProvider get() {
    return newInstance(userProviderProvider.get(), contextProvider.get());
  }

  public static TermsOfUseStringProvider_Factory create(Provider<IUserProvider> userProviderProvider, Provider<Context> contextProvider) {
    return new TermsOfUseStringProvider_Factory(userProviderProvider, contextProvider);
  }

  public static TermsOfUseStringProvider newInstance(IUserProvider userProvider, Context context) {
    return new TermsOfUseStringProvider(userProvider, context);
  }
}
