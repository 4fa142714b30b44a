/*
 * Creates AvatarGateway objects for Dagger from a network-state provider and an analytics-logger
 * provider. create() only stores the providers; get() resolves both and passes them to
 * newInstance, which calls the gateway constructor.
 */
package com.torleno.islearn.feature_avatar_change_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarGateway_Factory implements Factory<AvatarGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public AvatarGateway_Factory(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public AvatarGateway get() {
    // Both providers are resolved on every call, so each get() yields a new gateway. The
    // avatar-change component does not wrap this factory in a cache, so each use case built from
    // it receives its own gateway.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static AvatarGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new AvatarGateway_Factory(networkStateProvider, analyticsLoggerProvider);
  }

  public static AvatarGateway newInstance(
      INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    return new AvatarGateway(networkStateProvider, analyticsLogger);
  }
}
