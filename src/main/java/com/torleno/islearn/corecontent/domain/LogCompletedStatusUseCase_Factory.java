/*
 * Supplies LogCompletedStatusUseCase objects whose only dependency is an A/B testing event logger,
 * resolved from its provider on each get call.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogCompletedStatusUseCase_Factory implements Factory<LogCompletedStatusUseCase> {
  private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

  public LogCompletedStatusUseCase_Factory(
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
  }

  @Override
  public LogCompletedStatusUseCase get() {
    // Builds a new use case on every call. The logger is fetched only here, so creating the
    // factory never touches it.
    return newInstance(aBTestingEventLoggerProvider.get());
  }

  public static LogCompletedStatusUseCase_Factory create(
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    return new LogCompletedStatusUseCase_Factory(aBTestingEventLoggerProvider);
  }

  public static LogCompletedStatusUseCase newInstance(IABTestingEventLogger aBTestingEventLogger) {
    return new LogCompletedStatusUseCase(aBTestingEventLogger);
  }
}
