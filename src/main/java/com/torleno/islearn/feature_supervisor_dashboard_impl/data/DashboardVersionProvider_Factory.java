/*
 * Dagger factory for DashboardVersionProvider. create wraps an IUserProvider Provider in a
 * factory, and get() resolves that Provider on each call and passes the result to newInstance.
 * Every get() therefore returns a new provider object.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardVersionProvider_Factory implements Factory<DashboardVersionProvider> {
  private final Provider<IUserProvider> userProviderProvider;

  public DashboardVersionProvider_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public DashboardVersionProvider get() {
    // The user provider is fetched when get() runs, not when the factory is made.
    return newInstance(userProviderProvider.get());
  }

  public static DashboardVersionProvider_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new DashboardVersionProvider_Factory(userProviderProvider);
  }

  public static DashboardVersionProvider newInstance(IUserProvider userProvider) {
    return new DashboardVersionProvider(userProvider);
  }
}
