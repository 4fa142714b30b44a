/*
 * Builds ConnectorFileManager objects for dependency injection from three providers: a context, an
 * analytics logger and a coroutine context provider. The constructor only stores the providers,
 * and nothing is resolved until get() runs. get() pulls one value from each provider and passes
 * them to newInstance. create() is the static entry for wiring the graph, and newInstance() builds
 * an instance from values the caller already holds.
 */
package com.torleno.islearn.play.data;

import android.content.Context;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectorFileManager_Factory implements Factory<ConnectorFileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ConnectorFileManager_Factory(Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Each call resolves all three providers again and returns a new ConnectorFileManager, so
   * whether the dependencies are shared depends on how those providers are scoped.
   */
  @Override
  public ConnectorFileManager get() {
    return newInstance(contextProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static ConnectorFileManager_Factory create(Provider<Context> contextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ConnectorFileManager_Factory(contextProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  public static ConnectorFileManager newInstance(Context context, IAnalyticsLogger analyticsLogger,
      CoroutineContextProvider coroutineContextProvider) {
    return new ConnectorFileManager(context, analyticsLogger, coroutineContextProvider);
  }
}
