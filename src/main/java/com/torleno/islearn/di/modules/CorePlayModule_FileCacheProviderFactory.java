/*
 * Supplies an IFileCacheProvider. It takes an application Context and an IAnalyticsLogger from
 * their providers, passes them to CorePlayModule.fileCacheProvider, and rejects a null result.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CorePlayModule_FileCacheProviderFactory implements Factory<IFileCacheProvider> {
  private final CorePlayModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only references are kept here; nothing is resolved until get() is called, so building the
   * factory needs no Context yet.
   */
  public CorePlayModule_FileCacheProviderFactory(CorePlayModule module,
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public IFileCacheProvider get() {
    // The Context is fetched first, then the logger. Because the factory holds no instance, each
    // call asks the module for a provider again.
    return fileCacheProvider(module, applicationContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static CorePlayModule_FileCacheProviderFactory create(CorePlayModule module,
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new CorePlayModule_FileCacheProviderFactory(module, applicationContextProvider, analyticsLoggerProvider);
  }

  public static IFileCacheProvider fileCacheProvider(CorePlayModule module,
      Context applicationContext, IAnalyticsLogger analyticsLogger) {
    // Throws a NullPointerException with this message if the module returns null, so a missing
    // cache provider fails at creation rather than at first use.
    return Preconditions.checkNotNull(module.fileCacheProvider(applicationContext, analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
