/*
 * Creates IFileOpener through AppModule.fileOpener, which needs the application Context and an
 * IAnalyticsLogger. Both dependencies come from Providers resolved inside get, the Context first
 * and then the logger, and both are passed to the module in that order. No instance is kept
 * between calls. A null result from the module raises NullPointerException rather than reaching
 * the caller.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_FileOpenerFactory implements Factory<IFileOpener> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * Like the Context Provider, this one is not touched until get runs, so the logger is only
   * required when an opener is actually requested.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public AppModule_FileOpenerFactory(AppModule module,
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public IFileOpener get() {
    return fileOpener(module, applicationContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static AppModule_FileOpenerFactory create(AppModule module,
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new AppModule_FileOpenerFactory(module, applicationContextProvider, analyticsLoggerProvider);
  }

  /**
   * Accepts dependencies that are already resolved, skipping both Providers while keeping the
   * non-null check.
   */
  public static IFileOpener fileOpener(AppModule instance, Context applicationContext,
      IAnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.fileOpener(applicationContext, analyticsLogger));
  }
}
