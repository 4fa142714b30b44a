/*
 * Supplies DepartmentGateway instances for dependency injection. The four Providers are stored
 * when the factory is built. Each get() call pulls one value from every provider and passes them
 * to newInstance, which calls the gateway constructor. The static create and newInstance let a
 * component build the factory, or the gateway itself, without already holding a factory.
 */
package com.torleno.islearn.feature_public_profile_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentGateway_Factory implements Factory<DepartmentGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<OrgChartDataMapper> dataMapperProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * The providers are only stored here, so building the factory does not request any dependency;
   * nothing is resolved until get() runs.
   */
  public DepartmentGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<OrgChartDataMapper> dataMapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public DepartmentGateway get() {
    // The providers are resolved in the constructor's parameter order, and every call returns a
    // newly built DepartmentGateway. Whether the dependencies themselves are shared depends on how
    // each Provider is bound.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get(), dataMapperProvider.get(), coroutineContextProvider.get());
  }

  public static DepartmentGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<OrgChartDataMapper> dataMapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new DepartmentGateway_Factory(networkStateProvider, analyticsLoggerProvider, dataMapperProvider, coroutineContextProvider);
  }

  public static DepartmentGateway newInstance(INetworkStateProvider networkStateProvider,
      IAnalyticsLogger analyticsLogger, OrgChartDataMapper dataMapper,
      CoroutineContextProvider coroutineContextProvider) {
    return new DepartmentGateway(networkStateProvider, analyticsLogger, dataMapper, coroutineContextProvider);
  }
}
