/*
 * Supplies StatisticsAPI objects that combine a network state provider, an ISpringStatisticParser
 * and an analytics logger. get() resolves the three providers in that order and forwards them
 * through newInstance to the StatisticsAPI constructor, so each call creates a fresh API object.
 */
package com.torleno.islearn.corecontent.repository.progress;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsAPI_Factory implements Factory<StatisticsAPI> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  /**
   * If this provider is an ISpringStatisticParser_Factory, each StatisticsAPI receives its own
   * parser, because that factory's get() constructs a new one every time.
   */
  private final Provider<ISpringStatisticParser> iSpringStatisticsParserProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public StatisticsAPI_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<ISpringStatisticParser> iSpringStatisticsParserProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.iSpringStatisticsParserProvider = iSpringStatisticsParserProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public StatisticsAPI get() {
    return newInstance(networkStateProvider.get(), iSpringStatisticsParserProvider.get(), analyticsLoggerProvider.get());
  }

  public static StatisticsAPI_Factory create(Provider<INetworkStateProvider> networkStateProvider,
      Provider<ISpringStatisticParser> iSpringStatisticsParserProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new StatisticsAPI_Factory(networkStateProvider, iSpringStatisticsParserProvider, analyticsLoggerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers outside the provider graph can build
   * a StatisticsAPI directly.
   */
  public static StatisticsAPI newInstance(INetworkStateProvider networkStateProvider,
      ISpringStatisticParser iSpringStatisticsParser, IAnalyticsLogger analyticsLogger) {
    return new StatisticsAPI(networkStateProvider, iSpringStatisticsParser, analyticsLogger);
  }
}
