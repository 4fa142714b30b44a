/*
 * Supplies CalendarSyncGateway instances from two providers, one for network state and one for the
 * analytics logger. get() reads both providers and passes the values to newInstance, so every call
 * builds a new gateway with no caching.
 */
package com.torleno.islearn.feature_calendar_sync_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarSyncGateway_Factory implements Factory<CalendarSyncGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public CalendarSyncGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public CalendarSyncGateway get() {
    // Both providers are queried on each call rather than in the constructor, so the gateway gets
    // whatever they supply at that moment.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static CalendarSyncGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new CalendarSyncGateway_Factory(networkStateProvider, analyticsLoggerProvider);
  }

  public static CalendarSyncGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger) {
    return new CalendarSyncGateway(networkStateProvider, analyticsLogger);
  }
}
