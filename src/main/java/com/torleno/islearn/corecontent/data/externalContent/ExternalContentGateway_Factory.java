/*
 * Builds ExternalContentGateway objects from four dependencies: network state, an analytics
 * logger, a coroutine context provider and a Gson parser. The constructor just keeps the four
 * providers. get() resolves all four in that fixed order and passes them positionally through
 * newInstance to the gateway constructor, so each call yields a new gateway.
 */
package com.torleno.islearn.corecontent.data.externalContent;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalContentGateway_Factory implements Factory<ExternalContentGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Supplies the Gson instance that the gateway receives under the parameter name jsonParser.
   */
  private final Provider<Gson> jsonParserProvider;

  public ExternalContentGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<Gson> jsonParserProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public ExternalContentGateway get() {
    // The providers are queried left to right: network state, analytics logger, coroutine context,
    // then Gson. If any provider throws, the later ones are never called and no gateway is built.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get(), jsonParserProvider.get());
  }

  public static ExternalContentGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<Gson> jsonParserProvider) {
    return new ExternalContentGateway_Factory(networkStateProvider, analyticsLoggerProvider, coroutineContextProvider, jsonParserProvider);
  }

  /**
   * The positional order must match ExternalContentGateway's constructor. All four parameter types
   * are distinct, so a reordering is caught at compile time, not at runtime.
   */
  public static ExternalContentGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger, CoroutineContextProvider coroutineContextProvider,
      Gson jsonParser) {
    return new ExternalContentGateway(networkStateProvider, analyticsLogger, coroutineContextProvider, jsonParser);
  }
}
