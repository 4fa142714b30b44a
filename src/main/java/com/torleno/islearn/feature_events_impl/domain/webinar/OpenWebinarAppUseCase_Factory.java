/*
 * Builds OpenWebinarAppUseCase objects for Dagger from a Context provider and an analytics logger
 * provider. The providers stay unresolved until get(), which fetches both and hands them to
 * newInstance; newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar;

import android.content.Context;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenWebinarAppUseCase_Factory implements Factory<OpenWebinarAppUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OpenWebinarAppUseCase_Factory(Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public OpenWebinarAppUseCase get() {
    // Each call constructs a new use case, and the Context is fetched from its provider per call
    // rather than cached in a field.
    return newInstance(contextProvider.get(), analyticsLoggerProvider.get());
  }

  public static OpenWebinarAppUseCase_Factory create(Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OpenWebinarAppUseCase_Factory(contextProvider, analyticsLoggerProvider);
  }

  public static OpenWebinarAppUseCase newInstance(Context context,
      IAnalyticsLogger analyticsLogger) {
    return new OpenWebinarAppUseCase(context, analyticsLogger);
  }
}
