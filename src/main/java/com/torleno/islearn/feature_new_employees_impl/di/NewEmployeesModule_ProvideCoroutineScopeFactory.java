/*
 * Serves the feature's coroutine scope. On each get it asks its provider for the
 * CoroutineContextProvider and passes it to the module, which builds a new scope on the main
 * context with its own SupervisorJob. checkNotNullFromProvides rejects a null result.
 */
package com.torleno.islearn.feature_new_employees_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NewEmployeesModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final NewEmployeesModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public NewEmployeesModule_ProvideCoroutineScopeFactory(NewEmployeesModule module, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // The context provider is resolved on each get, not held from construction.
    return provideCoroutineScope(module, coroutineContextProvider.get());
  }

  public static NewEmployeesModule_ProvideCoroutineScopeFactory create(NewEmployeesModule module, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new NewEmployeesModule_ProvideCoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope provideCoroutineScope(NewEmployeesModule instance, CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(coroutineContextProvider));
  }
}
