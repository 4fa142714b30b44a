/*
 * Builds InsertToCalendarUseCase objects for Dagger from three providers: a date provider, an
 * Android Context and an analytics logger. The factory stores the providers themselves, so nothing
 * is resolved until get() runs. Each get() then pulls one value from every provider and passes
 * them, in that order, to newInstance, which calls the constructor.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar;

import android.content.Context;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertToCalendarUseCase_Factory implements Factory<InsertToCalendarUseCase> {
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public InsertToCalendarUseCase_Factory(Provider<IThreeTenDateProvider> dateProvider,
      Provider<Context> contextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.dateProvider = dateProvider;
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public InsertToCalendarUseCase get() {
    // Arguments are evaluated left to right, so the date provider is asked first; a null provider
    // field shows up here as a NullPointerException, not at construction.
    return newInstance(dateProvider.get(), contextProvider.get(), analyticsLoggerProvider.get());
  }

  public static InsertToCalendarUseCase_Factory create(
      Provider<IThreeTenDateProvider> dateProvider, Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    // Every create() call returns a separate factory object.
    return new InsertToCalendarUseCase_Factory(dateProvider, contextProvider, analyticsLoggerProvider);
  }

  public static InsertToCalendarUseCase newInstance(IThreeTenDateProvider dateProvider,
      Context context, IAnalyticsLogger analyticsLogger) {
    return new InsertToCalendarUseCase(dateProvider, context, analyticsLogger);
  }
}
