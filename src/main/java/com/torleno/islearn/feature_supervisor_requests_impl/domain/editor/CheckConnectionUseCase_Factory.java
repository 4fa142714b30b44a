/*
 * Builds CheckConnectionUseCase for Dagger from a Provider of INetworkStateProvider. get()
 * resolves the provider and constructs a new use case on each call. create() only wraps the
 * Provider without resolving it, and newInstance builds the use case directly from a network state
 * provider already in hand.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.editor;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckConnectionUseCase_Factory implements Factory<CheckConnectionUseCase> {
  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  public CheckConnectionUseCase_Factory(Provider<INetworkStateProvider> networkStateProviderProvider) {
    this.networkStateProviderProvider = networkStateProviderProvider;
  }

  @Override
  public CheckConnectionUseCase get() {
    return newInstance(networkStateProviderProvider.get());
  }

  public static CheckConnectionUseCase_Factory create(Provider<INetworkStateProvider> networkStateProviderProvider) {
    return new CheckConnectionUseCase_Factory(networkStateProviderProvider);
  }

  public static CheckConnectionUseCase newInstance(INetworkStateProvider networkStateProvider) {
    return new CheckConnectionUseCase(networkStateProvider);
  }
}
