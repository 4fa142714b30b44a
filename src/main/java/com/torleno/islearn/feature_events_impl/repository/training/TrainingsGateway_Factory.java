/*
 * Assembles TrainingsGateway from three injected dependencies: the user provider, the
 * network-state provider and the analytics logger. The factory only stores the providers and
 * resolves them inside get(), so building the factory through create() or the constructor does not
 * touch any of them.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingsGateway_Factory implements Factory<TrainingsGateway> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public TrainingsGateway_Factory(Provider<IUserProvider> userProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userProvider = userProvider;
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public TrainingsGateway get() {
    // All three providers are queried on every call and a new gateway is built; the arguments must
    // stay in the same order as newInstance's parameter list.
    return newInstance(userProvider.get(), networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  public static TrainingsGateway_Factory create(Provider<IUserProvider> userProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new TrainingsGateway_Factory(userProvider, networkStateProvider, analyticsLoggerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static TrainingsGateway newInstance(IUserProvider userProvider,
      INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    return new TrainingsGateway(userProvider, networkStateProvider, analyticsLogger);
  }
}
