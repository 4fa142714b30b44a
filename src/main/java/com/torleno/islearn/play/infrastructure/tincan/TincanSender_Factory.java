/*
 * Supplies TincanSender instances that depend only on an analytics logger. get resolves the logger
 * provider on each call and passes it to newInstance, which calls the sender constructor. create
 * stores the provider without resolving it, so each get call produces a distinct sender.
 */
package com.torleno.islearn.play.infrastructure.tincan;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TincanSender_Factory implements Factory<TincanSender> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public TincanSender_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public TincanSender get() {
    return newInstance(analyticsLoggerProvider.get());
  }

  public static TincanSender_Factory create(Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new TincanSender_Factory(analyticsLoggerProvider);
  }

  public static TincanSender newInstance(IAnalyticsLogger analyticsLogger) {
    return new TincanSender(analyticsLogger);
  }
}
