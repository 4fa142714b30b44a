/*
 * Supplies RequestsGateway instances to Dagger. It holds four providers, and each get() resolves
 * them and passes the results to the gateway constructor through newInstance. create builds the
 * factory from unresolved providers, while newInstance builds a gateway directly from dependencies
 * that are already resolved and skips the providers.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsGateway_Factory implements Factory<RequestsGateway> {
  /**
   * The providers are stored unresolved, so no dependency is fetched until get() runs.
   */
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<Gson> jsonParserProvider;

  private final Provider<JsonDataMapper> dataMapperProvider;

  public RequestsGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<Gson> jsonParserProvider,
      Provider<JsonDataMapper> dataMapperProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public RequestsGateway get() {
    // Each call resolves all four providers in constructor order (network state, analytics logger,
    // Gson, data mapper) and builds a new gateway. No gateway instance is cached in this factory.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get(), jsonParserProvider.get(), dataMapperProvider.get());
  }

  public static RequestsGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<Gson> jsonParserProvider,
      Provider<JsonDataMapper> dataMapperProvider) {
    return new RequestsGateway_Factory(networkStateProvider, analyticsLoggerProvider, jsonParserProvider, dataMapperProvider);
  }

  public static RequestsGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger, Gson jsonParser, JsonDataMapper dataMapper) {
    return new RequestsGateway(networkStateProvider, analyticsLogger, jsonParser, dataMapper);
  }
}
