/*
 * Dagger factory that builds MigrationToEnrollmentsRefreshSettings from an application Context and
 * an IAnalyticsLogger. It stores the two providers, and get() resolves both and hands them to
 * newInstance.
 */
package com.torleno.islearn.corecontent.repository.refresh;

import android.content.Context;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationToEnrollmentsRefreshSettings_Factory implements Factory<MigrationToEnrollmentsRefreshSettings> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public MigrationToEnrollmentsRefreshSettings_Factory(
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public MigrationToEnrollmentsRefreshSettings get() {
    // Both providers are resolved on every call and a new settings object is constructed each
    // time; this factory caches nothing.
    return newInstance(applicationContextProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Wraps the given providers without resolving them, so neither dependency is created until get()
   * runs.
   */
  public static MigrationToEnrollmentsRefreshSettings_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new MigrationToEnrollmentsRefreshSettings_Factory(applicationContextProvider, analyticsLoggerProvider);
  }

  /**
   * Takes already-resolved values, so callers can construct the object without going through
   * providers.
   */
  public static MigrationToEnrollmentsRefreshSettings newInstance(Context applicationContext,
      IAnalyticsLogger analyticsLogger) {
    return new MigrationToEnrollmentsRefreshSettings(applicationContext, analyticsLogger);
  }
}
