/*
 * Creates AnalyticsGateway objects for Dagger from four dependencies: a coroutine context
 * provider, an AnalyticsDataMapper, a network state provider and an analytics logger. create
 * stores the four providers. Each get() resolves them in that order and forwards the values to
 * newInstance, which calls the constructor directly. Every get() yields a distinct gateway.
 */
package com.torleno.islearn.feature_analytics_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsGateway_Factory implements Factory<AnalyticsGateway> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<AnalyticsDataMapper> mapperProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public AnalyticsGateway_Factory(Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<AnalyticsDataMapper> mapperProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapperProvider = mapperProvider;
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public AnalyticsGateway get() {
    // The providers are resolved left to right, so an exception from an earlier provider stops the
    // later ones from being asked.
    return newInstance(coroutineContextProvider.get(), mapperProvider.get(), networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static AnalyticsGateway_Factory create(
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<AnalyticsDataMapper> mapperProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new AnalyticsGateway_Factory(coroutineContextProvider, mapperProvider, networkStateProvider, analyticsLoggerProvider);
  }

  /**
   * Lets callers build a gateway from ready values without going through the providers. The
   * parameter order mirrors the AnalyticsGateway constructor.
   */
  public static AnalyticsGateway newInstance(CoroutineContextProvider coroutineContextProvider,
      AnalyticsDataMapper mapper, INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger) {
    return new AnalyticsGateway(coroutineContextProvider, mapper, networkStateProvider, analyticsLogger);
  }
}
