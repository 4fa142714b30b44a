/*
 * Builds ContentDownloadAnalyticsLoggerDelegate objects around a single analytics logger. The
 * provider is kept unresolved until get(), which asks it for a logger and wraps it in a new
 * delegate on every call.
 */
package com.torleno.islearn.corecontent.analytics;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDownloadAnalyticsLoggerDelegate_Factory implements Factory<ContentDownloadAnalyticsLoggerDelegate> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public ContentDownloadAnalyticsLoggerDelegate_Factory(
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ContentDownloadAnalyticsLoggerDelegate get() {
    // Resolving the logger here, not in the constructor, delays obtaining it until a delegate is
    // actually requested.
    return newInstance(analyticsLoggerProvider.get());
  }

  public static ContentDownloadAnalyticsLoggerDelegate_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new ContentDownloadAnalyticsLoggerDelegate_Factory(analyticsLoggerProvider);
  }

  /**
   * Lets callers that already own an IAnalyticsLogger build the delegate directly, without a
   * provider.
   */
  public static ContentDownloadAnalyticsLoggerDelegate newInstance(
      IAnalyticsLogger analyticsLogger) {
    return new ContentDownloadAnalyticsLoggerDelegate(analyticsLogger);
  }
}
