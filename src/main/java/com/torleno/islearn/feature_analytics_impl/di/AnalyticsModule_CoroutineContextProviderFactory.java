/*
 * Supplies the CoroutineContextProvider that AnalyticsModule builds, as a Dagger Factory. As a
 * Factory it is also a Provider<CoroutineContextProvider>, the input type taken by
 * AnalyticsModule_CoroutineScopeFactory and AnalyticsGateway_Factory.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final AnalyticsModule module;

  public AnalyticsModule_CoroutineContextProviderFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static AnalyticsModule_CoroutineContextProviderFactory create(AnalyticsModule module) {
    return new AnalyticsModule_CoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider coroutineContextProvider(AnalyticsModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
