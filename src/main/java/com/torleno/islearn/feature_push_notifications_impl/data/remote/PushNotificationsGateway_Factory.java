/*
 * Dagger factory for PushNotificationsGateway, whose only dependency is the network state
 * provider. get() reads that provider and newInstance passes the value to the constructor, so each
 * call yields a new gateway.
 */
package com.torleno.islearn.feature_push_notifications_impl.data.remote;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationsGateway_Factory implements Factory<PushNotificationsGateway> {
  /**
   * Filled from IPushNotificationsDependencies.networkStateProvider, the component's only
   * INetworkStateProvider binding.
   */
  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  public PushNotificationsGateway_Factory(Provider<INetworkStateProvider> networkStateProviderProvider) {
    this.networkStateProviderProvider = networkStateProviderProvider;
  }

  @Override
  public PushNotificationsGateway get() {
    return newInstance(networkStateProviderProvider.get());
  }

  public static PushNotificationsGateway_Factory create(Provider<INetworkStateProvider> networkStateProviderProvider) {
    return new PushNotificationsGateway_Factory(networkStateProviderProvider);
  }

  public static PushNotificationsGateway newInstance(INetworkStateProvider networkStateProvider) {
    return new PushNotificationsGateway(networkStateProvider);
  }
}
