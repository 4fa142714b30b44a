/*
 * Supplies an INetworkStateProvider, built by CoreRemoteModule.networkStateProvider from a
 * NetworkStateObservable. The observable is pulled from its own provider on each get(), and a null
 * result is rejected.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreRemoteModule_NetworkStateProviderFactory implements Factory<INetworkStateProvider> {
  private final CoreRemoteModule module;

  /**
   * Queried once per get(); the factory does not keep what this provider returns between calls.
   */
  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  public CoreRemoteModule_NetworkStateProviderFactory(CoreRemoteModule module,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    this.module = module;
    this.networkStateObservableProvider = networkStateObservableProvider;
  }

  @Override
  public INetworkStateProvider get() {
    // The observable is resolved first, then the module builds the result. A failure while
    // resolving the observable stops the call before the module is reached.
    return networkStateProvider(module, networkStateObservableProvider.get());
  }

  public static CoreRemoteModule_NetworkStateProviderFactory create(CoreRemoteModule module,
      Provider<NetworkStateObservable> networkStateObservableProvider) {
    return new CoreRemoteModule_NetworkStateProviderFactory(module, networkStateObservableProvider);
  }

  public static INetworkStateProvider networkStateProvider(CoreRemoteModule module,
      NetworkStateObservable networkStateObservable) {
    // If the module returns null, this throws a NullPointerException with the message rather than
    // injecting null.
    return Preconditions.checkNotNull(module.networkStateProvider(networkStateObservable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
