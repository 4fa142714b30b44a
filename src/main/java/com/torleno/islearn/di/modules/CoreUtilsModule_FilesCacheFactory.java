/*
 * Supplies an IFilesCache. It resolves an application Context and an IAnalyticsLogger from their
 * providers, passes them to CoreUtilsModule.filesCache, and rejects a null result.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.coreutils.files.IFilesCache;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUtilsModule_FilesCacheFactory implements Factory<IFilesCache> {
  private final CoreUtilsModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Stores the module and both providers without resolving them, so constructing the factory does
   * no work and needs no Context yet.
   */
  public CoreUtilsModule_FilesCacheFactory(CoreUtilsModule module,
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public IFilesCache get() {
    // The Context is resolved before the logger. Because no cache object is kept here, each call
    // makes the module build one again.
    return filesCache(module, applicationContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static CoreUtilsModule_FilesCacheFactory create(CoreUtilsModule module,
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new CoreUtilsModule_FilesCacheFactory(module, applicationContextProvider, analyticsLoggerProvider);
  }

  public static IFilesCache filesCache(CoreUtilsModule module, Context applicationContext,
      IAnalyticsLogger analyticsLogger) {
    // Throws a NullPointerException with this message if the module returns null, so a missing
    // cache fails here rather than at first use.
    return Preconditions.checkNotNull(module.filesCache(applicationContext, analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
