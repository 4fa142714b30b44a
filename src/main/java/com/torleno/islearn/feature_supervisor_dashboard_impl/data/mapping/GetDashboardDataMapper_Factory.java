/*
 * Dagger factory for GetDashboardDataMapper. It stores a provider of IUserProvider, and each get()
 * asks that provider for a user provider and builds a new mapper from it. create() wraps a
 * provider in a factory, and newInstance() builds a mapper straight from a given IUserProvider.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardDataMapper_Factory implements Factory<GetDashboardDataMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  public GetDashboardDataMapper_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public GetDashboardDataMapper get() {
    // Nothing is cached, so every call yields a new mapper instance.
    return newInstance(userProviderProvider.get());
  }

  public static GetDashboardDataMapper_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new GetDashboardDataMapper_Factory(userProviderProvider);
  }

  public static GetDashboardDataMapper newInstance(IUserProvider userProvider) {
    return new GetDashboardDataMapper(userProvider);
  }
}
