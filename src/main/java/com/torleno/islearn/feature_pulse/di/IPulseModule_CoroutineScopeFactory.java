/*
 * Dagger factory for IPulseModule's coroutine scope binding. It holds the module and a provider of
 * CoroutineContextProvider. get passes a provided context provider to the module's coroutineScope
 * method, so a new scope is built each time.
 */
package com.torleno.islearn.feature_pulse.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IPulseModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final IPulseModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public IPulseModule_CoroutineScopeFactory(IPulseModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module, coroutineContextProviderProvider.get());
  }

  public static IPulseModule_CoroutineScopeFactory create(IPulseModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new IPulseModule_CoroutineScopeFactory(module, coroutineContextProviderProvider);
  }

  public static CoroutineScope coroutineScope(IPulseModule instance, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because a @Provides method bound this way may not supply null.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
