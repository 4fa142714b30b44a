/*
 * Dagger factory for AccountGateway, whose only dependency is a network state provider. get()
 * reads that provider on each call and builds the gateway through newInstance, and create wraps a
 * provider into a new factory.
 */
package com.torleno.islearn.feature_account_impl.repository;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountGateway_Factory implements Factory<AccountGateway> {
  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  public AccountGateway_Factory(Provider<INetworkStateProvider> networkStateProviderProvider) {
    this.networkStateProviderProvider = networkStateProviderProvider;
  }

  @Override
  public AccountGateway get() {
    // A new AccountGateway is constructed on every call.
    return newInstance(networkStateProviderProvider.get());
  }

  public static AccountGateway_Factory create(Provider<INetworkStateProvider> networkStateProviderProvider) {
    return new AccountGateway_Factory(networkStateProviderProvider);
  }

  public static AccountGateway newInstance(INetworkStateProvider networkStateProvider) {
    return new AccountGateway(networkStateProvider);
  }
}
