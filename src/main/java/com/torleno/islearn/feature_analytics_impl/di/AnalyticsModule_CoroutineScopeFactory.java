/*
 * Produces a CoroutineScope from AnalyticsModule, whose coroutineScope method needs a
 * CoroutineContextProvider. The factory holds the module and a provider for that dependency. Each
 * get() first resolves the context provider, then passes it to the module method through the
 * static helper and null-checks the returned scope.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AnalyticsModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AnalyticsModule_CoroutineScopeFactory(AnalyticsModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // The context provider is fetched on every get(), so the module method is called again each
    // time with whatever that provider currently returns.
    return coroutineScope(module, coroutineContextProvider.get());
  }

  public static AnalyticsModule_CoroutineScopeFactory create(AnalyticsModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AnalyticsModule_CoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope coroutineScope(AnalyticsModule instance,
      CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
