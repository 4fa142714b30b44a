/*
 * Builds the feature's CoroutineScope by passing a CoroutineContextProvider, resolved from its
 * Provider, to BirthdaysModule.provideCoroutineScope. The static method lets callers pass a
 * context provider directly, without a factory instance.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BirthdaysModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final BirthdaysModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public BirthdaysModule_ProvideCoroutineScopeFactory(BirthdaysModule module, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // The context provider is looked up on each get and the module is called again, so this
    // factory itself caches nothing.
    return provideCoroutineScope(module, coroutineContextProvider.get());
  }

  public static BirthdaysModule_ProvideCoroutineScopeFactory create(BirthdaysModule module, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new BirthdaysModule_ProvideCoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope provideCoroutineScope(BirthdaysModule instance, CoroutineContextProvider coroutineContextProvider) {
    // Rejects a null scope from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(coroutineContextProvider));
  }
}
