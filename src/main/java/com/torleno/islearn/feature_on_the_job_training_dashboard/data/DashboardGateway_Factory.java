/*
 * Builds DashboardGateway objects for Dagger from four providers: a Gson parser, a coroutine
 * context provider, a network state provider and an analytics logger. The static create call only
 * stores the providers. Each later get() asks every provider once and hands the four results to
 * newInstance, which passes them to the DashboardGateway constructor. Callers that already hold
 * the four dependencies can call newInstance directly and skip the providers.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardGateway_Factory implements Factory<DashboardGateway> {
  /**
   * The factory holds providers rather than values, so each dependency is resolved when get()
   * runs, not when the factory is built.
   */
  private final Provider<Gson> jsonParserProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public DashboardGateway_Factory(Provider<Gson> jsonParserProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.jsonParserProvider = jsonParserProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DashboardGateway get() {
    // Each call constructs a new DashboardGateway. Whether the gateways share dependencies depends
    // on what each provider returns, not on this factory.
    return newInstance(jsonParserProvider.get(), coroutineContextProvider.get(), networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static DashboardGateway_Factory create(Provider<Gson> jsonParserProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new DashboardGateway_Factory(jsonParserProvider, coroutineContextProvider, networkStateProvider, analyticsLoggerProvider);
  }

  /**
   * The argument order must match the DashboardGateway constructor, because the four values are
   * passed straight through.
   */
  public static DashboardGateway newInstance(Gson jsonParser,
      CoroutineContextProvider coroutineContextProvider, INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger) {
    return new DashboardGateway(jsonParser, coroutineContextProvider, networkStateProvider, analyticsLogger);
  }
}
