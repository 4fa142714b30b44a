/*
 * Builds SessionRequestGateway for Dagger from a network state provider and an analytics logger
 * provider. create stores the two providers. get asks each for a value and passes them to
 * newInstance, which calls the constructor, so every get builds a new gateway.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRequestGateway_Factory implements Factory<SessionRequestGateway> {
  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public SessionRequestGateway_Factory(Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public SessionRequestGateway get() {
    return newInstance(networkStateProviderProvider.get(), analyticsLoggerProvider.get());
  }

  public static SessionRequestGateway_Factory create(Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new SessionRequestGateway_Factory(networkStateProviderProvider, analyticsLoggerProvider);
  }

  /**
   * Lets the gateway be built from plain values outside the graph. The argument order is network
   * state first, then the logger, as the constructor takes them.
   */
  public static SessionRequestGateway newInstance(INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    return new SessionRequestGateway(networkStateProvider, analyticsLogger);
  }
}
