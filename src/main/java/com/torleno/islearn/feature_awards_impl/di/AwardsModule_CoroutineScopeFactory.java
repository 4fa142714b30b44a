/*
 * Dagger factory for the awards CoroutineScope, built by AwardsModule.coroutineScope() from a
 * CoroutineContextProvider. get() first resolves the context provider through its Provider and
 * only then calls the module, so the context provider is not looked up until a scope is requested.
 */
package com.torleno.islearn.feature_awards_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AwardsModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AwardsModule_CoroutineScopeFactory(AwardsModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each get() invokes the module method again; this factory does not keep the scope it
    // returned.
    return coroutineScope(module, coroutineContextProvider.get());
  }

  public static AwardsModule_CoroutineScopeFactory create(AwardsModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AwardsModule_CoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope coroutineScope(AwardsModule instance,
      CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
