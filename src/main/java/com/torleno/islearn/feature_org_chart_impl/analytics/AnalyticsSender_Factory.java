/*
 * Builds AnalyticsSender for Dagger from an analytics events logger and an OrgChartEventsFactory.
 * get pulls one value from each provider and hands both to newInstance, which calls the
 * constructor, so each get call yields a fresh AnalyticsSender. create only wraps the two
 * providers, and newInstance can be called directly when both dependencies are already at hand.
 */
package com.torleno.islearn.feature_org_chart_impl.analytics;

import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsSender_Factory implements Factory<AnalyticsSender> {
  private final Provider<IAnalyticsEventsLogger> analyticsEventsLoggerProvider;

  private final Provider<OrgChartEventsFactory> analyticsEventsFactoryProvider;

  public AnalyticsSender_Factory(Provider<IAnalyticsEventsLogger> analyticsEventsLoggerProvider, Provider<OrgChartEventsFactory> analyticsEventsFactoryProvider) {
    this.analyticsEventsLoggerProvider = analyticsEventsLoggerProvider;
    this.analyticsEventsFactoryProvider = analyticsEventsFactoryProvider;
  }

  @Override
  public AnalyticsSender get() {
    // The providers are asked only here, at get time, not when the factory is created.
    return newInstance(analyticsEventsLoggerProvider.get(), analyticsEventsFactoryProvider.get());
  }

  public static AnalyticsSender_Factory create(Provider<IAnalyticsEventsLogger> analyticsEventsLoggerProvider, Provider<OrgChartEventsFactory> analyticsEventsFactoryProvider) {
    return new AnalyticsSender_Factory(analyticsEventsLoggerProvider, analyticsEventsFactoryProvider);
  }

  public static AnalyticsSender newInstance(IAnalyticsEventsLogger analyticsEventsLogger, OrgChartEventsFactory analyticsEventsFactory) {
    return new AnalyticsSender(analyticsEventsLogger, analyticsEventsFactory);
  }
}
