/*
 * Builds ComplaintGateway instances for Dagger injection: three Providers are stored when the
 * factory is created, and each get() resolves them and passes the results to the gateway
 * constructor.
 */
package com.torleno.islearn.feature_terms_of_use.data.gateway;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintGateway_Factory implements Factory<ComplaintGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ComplaintRequestBodyCreator> requestBodyCreatorProvider;

  public ComplaintGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ComplaintRequestBodyCreator> requestBodyCreatorProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.requestBodyCreatorProvider = requestBodyCreatorProvider;
  }

  @Override
  public ComplaintGateway get() {
    // Every call asks each provider again, so whether gateways share a network-state provider,
    // logger or body creator depends on how those Providers are scoped, not on this factory.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get(), requestBodyCreatorProvider.get());
  }

  public static ComplaintGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ComplaintRequestBodyCreator> requestBodyCreatorProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new ComplaintGateway_Factory(networkStateProvider, analyticsLoggerProvider, requestBodyCreatorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a gateway can be built without any Provider.
   */
  public static ComplaintGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger, ComplaintRequestBodyCreator requestBodyCreator) {
    return new ComplaintGateway(networkStateProvider, analyticsLogger, requestBodyCreator);
  }
}
