/*
 * Creates ContentGateway from a network-state provider and an analytics-logger provider. Both are
 * resolved only when get() is called, and construction goes through newInstance.
 */
package com.torleno.islearn.corecontent.repository.content;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentGateway_Factory implements Factory<ContentGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public ContentGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ContentGateway get() {
    // Each get() asks both providers again. Successive gateways share a network-state provider or
    // logger only if the bindings return the same object each time.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static ContentGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new ContentGateway_Factory(networkStateProvider, analyticsLoggerProvider);
  }

  public static ContentGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger) {
    return new ContentGateway(networkStateProvider, analyticsLogger);
  }
}
