/*
 * Builds RootExecutor for Dagger from a synchronizer provider and a user provider source. get()
 * draws one value from each on every call and passes them to newInstance. create wraps the two
 * providers into a factory.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootExecutor_Factory implements Factory<RootExecutor> {
  private final Provider<DashboardSynchronizer> synchronizerProvider;

  private final Provider<IUserProvider> userProviderProvider;

  public RootExecutor_Factory(Provider<DashboardSynchronizer> synchronizerProvider, Provider<IUserProvider> userProviderProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public RootExecutor get() {
    // Synchronizer first, then the user provider, in constructor order.
    return newInstance(synchronizerProvider.get(), userProviderProvider.get());
  }

  public static RootExecutor_Factory create(Provider<DashboardSynchronizer> synchronizerProvider, Provider<IUserProvider> userProviderProvider) {
    return new RootExecutor_Factory(synchronizerProvider, userProviderProvider);
  }

  public static RootExecutor newInstance(DashboardSynchronizer synchronizer, IUserProvider userProvider) {
    return new RootExecutor(synchronizer, userProvider);
  }
}
