/*
 * Creates EventsGateway through the Dagger Factory interface. It keeps three providers for the
 * user, network state and analytics logger, and each get call takes one value from each of them
 * and passes them to newInstance. create is a static way to build the factory from the same
 * providers. newInstance skips the providers when the three values are already available.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventsGateway_Factory implements Factory<EventsGateway> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public EventsGateway_Factory(Provider<IUserProvider> userProviderProvider,
      Provider<INetworkStateProvider> networkStateProviderProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    // Only the providers are stored, and nothing is requested from them until get runs.
    this.userProviderProvider = userProviderProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public EventsGateway get() {
    // The values are passed in constructor order: user, network state, then analytics logger.
    return newInstance(userProviderProvider.get(), networkStateProviderProvider.get(), analyticsLoggerProvider.get());
  }

  public static EventsGateway_Factory create(Provider<IUserProvider> userProviderProvider,
      Provider<INetworkStateProvider> networkStateProviderProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new EventsGateway_Factory(userProviderProvider, networkStateProviderProvider, analyticsLoggerProvider);
  }

  public static EventsGateway newInstance(IUserProvider userProvider, INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    return new EventsGateway(userProvider, networkStateProvider, analyticsLogger);
  }
}
