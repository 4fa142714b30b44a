/*
 * Builds ServiceListGateway objects for dependency injection, keeping one provider per constructor
 * argument and asking each for a value whenever get runs. The static create method only wraps
 * existing providers, while newInstance takes values that are already resolved, so callers holding
 * plain objects can build a gateway without any providers.
 */
package com.torleno.islearn.feature_services_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceListGateway_Factory implements Factory<ServiceListGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public ServiceListGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ServiceListGateway get() {
    // Each call asks both providers again and returns a new gateway; nothing is cached here, so
    // any sharing depends only on what the providers themselves hand back.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static ServiceListGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new ServiceListGateway_Factory(networkStateProvider, analyticsLoggerProvider);
  }

  public static ServiceListGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger) {
    return new ServiceListGateway(networkStateProvider, analyticsLogger);
  }
}
