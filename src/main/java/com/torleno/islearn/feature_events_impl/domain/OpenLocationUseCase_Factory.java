/*
 * Produces OpenLocationUseCase from an analytics logger and an Android Context. Both are pulled
 * from providers on each get() call and passed to newInstance.
 */
package com.torleno.islearn.feature_events_impl.domain;

import android.content.Context;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenLocationUseCase_Factory implements Factory<OpenLocationUseCase> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<Context> contextProvider;

  public OpenLocationUseCase_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<Context> contextProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenLocationUseCase get() {
    // The Context comes from whatever the graph binds for that type. This class does not choose
    // between an application and an activity context, so the use case holds whichever one the
    // binding supplies.
    return newInstance(analyticsLoggerProvider.get(), contextProvider.get());
  }

  public static OpenLocationUseCase_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<Context> contextProvider) {
    return new OpenLocationUseCase_Factory(analyticsLoggerProvider, contextProvider);
  }

  public static OpenLocationUseCase newInstance(IAnalyticsLogger analyticsLogger,
      Context context) {
    return new OpenLocationUseCase(analyticsLogger, context);
  }
}
