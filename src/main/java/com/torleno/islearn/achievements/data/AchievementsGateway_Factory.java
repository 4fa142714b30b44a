/*
 * Builds AchievementsGateway objects for the Dagger dependency graph from a provider of
 * INetworkStateProvider, which is resolved only when get is called.
 */
package com.torleno.islearn.achievements.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsGateway_Factory implements Factory<AchievementsGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  public AchievementsGateway_Factory(Provider<INetworkStateProvider> networkStateProvider) {
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public AchievementsGateway get() {
    // Each call constructs a new gateway; the network state dependency is asked for again from the
    // provider, and whether that object is shared depends on how it is bound.
    return newInstance(networkStateProvider.get());
  }

  public static AchievementsGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider) {
    return new AchievementsGateway_Factory(networkStateProvider);
  }

  public static AchievementsGateway newInstance(INetworkStateProvider networkStateProvider) {
    return new AchievementsGateway(networkStateProvider);
  }
}
