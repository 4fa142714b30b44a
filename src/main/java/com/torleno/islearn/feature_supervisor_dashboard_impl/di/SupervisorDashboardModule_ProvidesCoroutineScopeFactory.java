/*
 * Dagger factory for the feature's CoroutineScope, which the module creates from a
 * CoroutineContextProvider. Each get() resolves the provider and calls providesCoroutineScope
 * anew, so this class itself does not share one scope between callers.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SupervisorDashboardModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final SupervisorDashboardModule module;

  /**
   * Resolved at each get(), not at construction, so the context provider is only required once a
   * scope is requested.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public SupervisorDashboardModule_ProvidesCoroutineScopeFactory(SupervisorDashboardModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(module, coroutineContextProviderProvider.get());
  }

  public static SupervisorDashboardModule_ProvidesCoroutineScopeFactory create(SupervisorDashboardModule module, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new SupervisorDashboardModule_ProvidesCoroutineScopeFactory(module, coroutineContextProviderProvider);
  }

  public static CoroutineScope providesCoroutineScope(SupervisorDashboardModule instance, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws when the module hands back null, so no caller receives a
    // null scope.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope(coroutineContextProvider));
  }
}
