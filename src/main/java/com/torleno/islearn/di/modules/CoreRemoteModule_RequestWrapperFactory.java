/*
 * Supplies a RequestWrapper, made by CoreRemoteModule.requestWrapper from an INetworkStateProvider
 * and an IAnalyticsLogger. Both are resolved from providers on each get(). The network state input
 * is the type that CoreRemoteModule_NetworkStateProviderFactory produces, and a null result is
 * rejected.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreRemoteModule_RequestWrapperFactory implements Factory<RequestWrapper> {
  private final CoreRemoteModule module;

  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Keeps the module and both providers as given; neither provider is queried until get() runs.
   */
  public CoreRemoteModule_RequestWrapperFactory(CoreRemoteModule module,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public RequestWrapper get() {
    // The network state source is resolved before the logger, following argument order. No wrapper
    // is cached, so each call reaches the module anew.
    return requestWrapper(module, networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static CoreRemoteModule_RequestWrapperFactory create(CoreRemoteModule module,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new CoreRemoteModule_RequestWrapperFactory(module, networkStateProvider, analyticsLoggerProvider);
  }

  public static RequestWrapper requestWrapper(CoreRemoteModule module,
      INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    // A null wrapper from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.requestWrapper(networkStateProvider, analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
