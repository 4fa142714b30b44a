/*
 * Returns a new CatalogGateway on every get(), built around the network state provider that the
 * stored Provider yields; create() and newInstance expose the same two steps separately.
 */
package com.torleno.islearn.corecontent.repository.catalog;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogGateway_Factory implements Factory<CatalogGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  public CatalogGateway_Factory(Provider<INetworkStateProvider> networkStateProvider) {
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public CatalogGateway get() {
    // The field is a Provider wrapper; its get() returns the INetworkStateProvider that the
    // gateway receives.
    return newInstance(networkStateProvider.get());
  }

  public static CatalogGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider) {
    return new CatalogGateway_Factory(networkStateProvider);
  }

  public static CatalogGateway newInstance(INetworkStateProvider networkStateProvider) {
    return new CatalogGateway(networkStateProvider);
  }
}
