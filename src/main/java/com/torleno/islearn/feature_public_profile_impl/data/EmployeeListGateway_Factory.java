/*
 * Supplies EmployeeListGateway instances for dependency injection. It holds three Providers and,
 * on each get(), takes one value from each and builds a new gateway through newInstance. The
 * argument order here is network state, data mapper, analytics logger, which differs from the
 * department gateway factory, so the parameters must stay aligned with this gateway's own
 * constructor.
 */
package com.torleno.islearn.feature_public_profile_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeListGateway_Factory implements Factory<EmployeeListGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<OrgChartDataMapper> dataMapperProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public EmployeeListGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<OrgChartDataMapper> dataMapperProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public EmployeeListGateway get() {
    // Each call asks the providers for values and returns a newly constructed gateway, never a
    // cached one.
    return newInstance(networkStateProvider.get(), dataMapperProvider.get(), analyticsLoggerProvider.get());
  }

  public static EmployeeListGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<OrgChartDataMapper> dataMapperProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new EmployeeListGateway_Factory(networkStateProvider, dataMapperProvider, analyticsLoggerProvider);
  }

  public static EmployeeListGateway newInstance(INetworkStateProvider networkStateProvider,
      OrgChartDataMapper dataMapper, IAnalyticsLogger analyticsLogger) {
    return new EmployeeListGateway(networkStateProvider, dataMapper, analyticsLogger);
  }
}
