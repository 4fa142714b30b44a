/*
 * Supplies OnlineQuizStatisticsPreparer instances whose only dependency is an analytics logger.
 * get resolves the logger provider and passes the result to newInstance, which calls the
 * constructor, while create only wraps the provider in a new factory. Each get call builds a fresh
 * preparer, so any sharing must come from the binding around this factory.
 */
package com.torleno.islearn.play.infrastructure;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineQuizStatisticsPreparer_Factory implements Factory<OnlineQuizStatisticsPreparer> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OnlineQuizStatisticsPreparer_Factory(
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public OnlineQuizStatisticsPreparer get() {
    return newInstance(analyticsLoggerProvider.get());
  }

  public static OnlineQuizStatisticsPreparer_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OnlineQuizStatisticsPreparer_Factory(analyticsLoggerProvider);
  }

  public static OnlineQuizStatisticsPreparer newInstance(IAnalyticsLogger analyticsLogger) {
    return new OnlineQuizStatisticsPreparer(analyticsLogger);
  }
}
