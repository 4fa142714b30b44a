package com.torleno.islearn.di.modules;

import android.content.Context;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_AnalyticsLoggerFactory implements Factory<IAnalyticsLogger> {
  private final AnalyticModule module;

  private final Provider<Context> applicationContextProvider;

  public AnalyticModule_AnalyticsLoggerFactory(AnalyticModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAnalyticsLogger get() {
    return analyticsLogger(module, applicationContextProvider.get());
  }

  public static AnalyticModule_AnalyticsLoggerFactory create(AnalyticModule module,
      Provider<Context> applicationContextProvider) {
    return new AnalyticModule_AnalyticsLoggerFactory(module, applicationContextProvider);
  }

  public static IAnalyticsLogger analyticsLogger(AnalyticModule module,
      Context applicationContext) {
    return Preconditions.checkNotNull(module.analyticsLogger(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
