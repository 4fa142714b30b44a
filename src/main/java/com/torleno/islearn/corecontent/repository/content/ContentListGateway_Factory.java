/*
 * Creates ContentListGateway from a single network-state provider, waits until get() to resolve
 * it, and builds the gateway through newInstance.
 */
package com.torleno.islearn.corecontent.repository.content;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentListGateway_Factory implements Factory<ContentListGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  public ContentListGateway_Factory(Provider<INetworkStateProvider> networkStateProvider) {
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public ContentListGateway get() {
    // The provider is read on every call, not when the factory is constructed, so the factory can
    // exist before the network-state binding is ready.
    return newInstance(networkStateProvider.get());
  }

  public static ContentListGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider) {
    return new ContentListGateway_Factory(networkStateProvider);
  }

  public static ContentListGateway newInstance(INetworkStateProvider networkStateProvider) {
    return new ContentListGateway(networkStateProvider);
  }
}
