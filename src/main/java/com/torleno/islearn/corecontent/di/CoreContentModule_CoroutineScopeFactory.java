/*
 * Builds a CoroutineScope by passing a CoroutineContextProvider, fetched from an injected
 * Provider, to CoreContentModule.coroutineScope(). The provider is resolved inside get() at call
 * time. The static method takes an already-resolved value, so it can be called directly with any
 * context provider.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreContentModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoreContentModule module;

  /**
   * Resolved on each get() and not at construction, so building this factory does not create a
   * context provider.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public CoreContentModule_CoroutineScopeFactory(CoreContentModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // The context provider is fetched before the module call, and each get() fetches it again.
    return coroutineScope(module, coroutineContextProvider.get());
  }

  public static CoreContentModule_CoroutineScopeFactory create(CoreContentModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new CoreContentModule_CoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope coroutineScope(CoreContentModule instance,
      CoroutineContextProvider coroutineContextProvider) {
    // Throws NullPointerException if the module returns a null scope.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
