/*
 * Dagger factory for DashboardRequestWrapper. It holds one Provider per constructor argument and
 * resolves all three only when get() is called, so each get() returns a new wrapper built from
 * whatever the providers give at that moment. create turns the three Providers into a factory, and
 * newInstance builds a wrapper straight from ready instances.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRequestWrapper_Factory implements Factory<DashboardRequestWrapper> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public DashboardRequestWrapper_Factory(Provider<IUserProvider> userProviderProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userProviderProvider = userProviderProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DashboardRequestWrapper get() {
    // Arguments are passed in constructor order: user provider, network state provider, analytics
    // logger.
    return newInstance(userProviderProvider.get(), networkStateProviderProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get().
   */
  public static DashboardRequestWrapper_Factory create(Provider<IUserProvider> userProviderProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new DashboardRequestWrapper_Factory(userProviderProvider, networkStateProviderProvider, analyticsLoggerProvider);
  }

  /**
   * get() also builds through this method, so both paths construct the wrapper the same way.
   */
  public static DashboardRequestWrapper newInstance(IUserProvider userProvider, INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    return new DashboardRequestWrapper(userProvider, networkStateProvider, analyticsLogger);
  }
}
