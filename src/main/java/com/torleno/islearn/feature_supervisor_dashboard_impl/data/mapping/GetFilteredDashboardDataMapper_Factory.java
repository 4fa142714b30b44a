/*
 * Dagger factory for GetFilteredDashboardDataMapper, built the same way as the unfiltered one. The
 * stored provider is asked for an IUserProvider on every get(), and newInstance() wraps it in a
 * new mapper. create() is the static entry that wraps a provider, and newInstance() lets callers
 * pass a user provider directly.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFilteredDashboardDataMapper_Factory implements Factory<GetFilteredDashboardDataMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  public GetFilteredDashboardDataMapper_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public GetFilteredDashboardDataMapper get() {
    // A new mapper is built on each call. The user provider comes from the stored provider at that
    // moment.
    return newInstance(userProviderProvider.get());
  }

  public static GetFilteredDashboardDataMapper_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new GetFilteredDashboardDataMapper_Factory(userProviderProvider);
  }

  public static GetFilteredDashboardDataMapper newInstance(IUserProvider userProvider) {
    return new GetFilteredDashboardDataMapper(userProvider);
  }
}
