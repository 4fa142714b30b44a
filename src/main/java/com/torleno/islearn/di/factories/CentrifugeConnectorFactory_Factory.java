package com.torleno.islearn.di.factories;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CentrifugeConnectorFactory_Factory implements Factory<CentrifugeConnectorFactory> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public CentrifugeConnectorFactory_Factory(
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public CentrifugeConnectorFactory get() {
    return newInstance(coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static CentrifugeConnectorFactory_Factory create(
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new CentrifugeConnectorFactory_Factory(coroutineContextProvider, analyticsLoggerProvider);
  }

  public static CentrifugeConnectorFactory newInstance(
      CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    return new CentrifugeConnectorFactory(coroutineContextProvider, analyticsLogger);
  }
}
