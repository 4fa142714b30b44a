/*
 * Supplies a NetworkStateObservable by handing the application Context from its provider to
 * CoreRemoteModule.networkStateObservable and rejecting a null result. The same type is the input
 * that CoreRemoteModule_NetworkStateProviderFactory takes.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreRemoteModule_NetworkStateObservableFactory implements Factory<NetworkStateObservable> {
  private final CoreRemoteModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * Stores the module and the Context provider without resolving or checking either.
   */
  public CoreRemoteModule_NetworkStateObservableFactory(CoreRemoteModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NetworkStateObservable get() {
    // Each call resolves the Context and calls the module again, because the factory keeps no
    // observable of its own.
    return networkStateObservable(module, applicationContextProvider.get());
  }

  public static CoreRemoteModule_NetworkStateObservableFactory create(CoreRemoteModule module,
      Provider<Context> applicationContextProvider) {
    return new CoreRemoteModule_NetworkStateObservableFactory(module, applicationContextProvider);
  }

  public static NetworkStateObservable networkStateObservable(CoreRemoteModule module,
      Context applicationContext) {
    // A null observable from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.networkStateObservable(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
