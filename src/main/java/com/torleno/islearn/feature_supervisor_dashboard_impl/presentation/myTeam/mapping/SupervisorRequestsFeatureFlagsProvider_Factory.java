/*
 * Supplies SupervisorRequestsFeatureFlagsProvider objects to Dagger from an IUserProvider
 * provider; get reads that provider on every call and passes the result to the constructor through
 * newInstance.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupervisorRequestsFeatureFlagsProvider_Factory implements Factory<SupervisorRequestsFeatureFlagsProvider> {
  private final Provider<IUserProvider> userProviderProvider;

  public SupervisorRequestsFeatureFlagsProvider_Factory(Provider<IUserProvider> userProviderProvider) {
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public SupervisorRequestsFeatureFlagsProvider get() {
    return newInstance(userProviderProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the provider unread until get.
   */
  public static SupervisorRequestsFeatureFlagsProvider_Factory create(Provider<IUserProvider> userProviderProvider) {
    return new SupervisorRequestsFeatureFlagsProvider_Factory(userProviderProvider);
  }

  /**
   * Direct construction for callers that already hold an IUserProvider.
   */
  public static SupervisorRequestsFeatureFlagsProvider newInstance(IUserProvider userProvider) {
    return new SupervisorRequestsFeatureFlagsProvider(userProvider);
  }
}
