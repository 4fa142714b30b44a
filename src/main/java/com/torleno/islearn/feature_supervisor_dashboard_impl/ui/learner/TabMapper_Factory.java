/*
 * Supplies TabMapper instances: get asks the IUserProvider provider for a user provider and passes
 * it to the TabMapper constructor, so every call to get builds a new mapper.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMapper_Factory implements Factory<TabMapper> {
  private final Provider<IUserProvider> userProvider;

  public TabMapper_Factory(Provider<IUserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public TabMapper get() {
    return newInstance(userProvider.get());
  }

  public static TabMapper_Factory create(Provider<IUserProvider> userProvider) {
    return new TabMapper_Factory(userProvider);
  }

  /**
   * Builds the mapper from an IUserProvider that has already been resolved.
   */
  public static TabMapper newInstance(IUserProvider userProvider) {
    return new TabMapper(userProvider);
  }
}
