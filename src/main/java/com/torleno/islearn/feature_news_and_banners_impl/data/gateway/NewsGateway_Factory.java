/*
 * Builds NewsGateway objects for Dagger from four dependencies: network state, analytics logger,
 * coroutine context provider and date mapper. Each dependency sits behind its own Provider and is
 * resolved only when get() runs. The static create only wraps the providers into a factory.
 * newInstance takes values that are already resolved. Both paths end in the same NewsGateway
 * constructor call, with the arguments in the same order.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.gateway;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsGateway_Factory implements Factory<NewsGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<NewsDateMapper> dataMapperProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never builds a
   * dependency.
   */
  public NewsGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<NewsDateMapper> dataMapperProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contextProvider = contextProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public NewsGateway get() {
    // Each call resolves all four providers again and makes a new NewsGateway, because nothing is
    // cached here; any reuse of one instance has to come from a wrapper such as a scoped provider.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get(), contextProvider.get(), dataMapperProvider.get());
  }

  public static NewsGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<NewsDateMapper> dataMapperProvider) {
    return new NewsGateway_Factory(networkStateProvider, analyticsLoggerProvider, contextProvider, dataMapperProvider);
  }

  /**
   * Callers that already hold the four values use this to skip the providers; the argument order
   * must stay the same as NewsGateway's constructor.
   */
  public static NewsGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger, CoroutineContextProvider contextProvider,
      NewsDateMapper dataMapper) {
    return new NewsGateway(networkStateProvider, analyticsLogger, contextProvider, dataMapper);
  }
}
