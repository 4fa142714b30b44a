/*
 * Supplies AppUpdateAnalyticsLogger to Dagger, taking the general analytics logger from its
 * provider on each get and passing it to the constructor.
 */
package com.torleno.islearn.feature_app_update.domain;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateAnalyticsLogger_Factory implements Factory<AppUpdateAnalyticsLogger> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public AppUpdateAnalyticsLogger_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public AppUpdateAnalyticsLogger get() {
    // No instance is kept, so each get returns a new logger that wraps whatever the provider
    // yields.
    return newInstance(analyticsLoggerProvider.get());
  }

  public static AppUpdateAnalyticsLogger_Factory create(Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new AppUpdateAnalyticsLogger_Factory(analyticsLoggerProvider);
  }

  public static AppUpdateAnalyticsLogger newInstance(IAnalyticsLogger analyticsLogger) {
    return new AppUpdateAnalyticsLogger(analyticsLogger);
  }
}
