/*
 * Supplies NewEmployeesGateway objects to Dagger by holding one Provider for each of the gateway's
 * four constructor dependencies. Each get() asks every provider for a value and passes them, in a
 * fixed order, through newInstance to the gateway constructor. create only wraps the providers,
 * while newInstance builds from values that are already resolved.
 */
package com.torleno.islearn.feature_new_employees_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEmployeesGateway_Factory implements Factory<NewEmployeesGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public NewEmployeesGateway_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<DataMapper> dataMapperProvider) {
    this.networkStateProvider = networkStateProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public NewEmployeesGateway get() {
    // The factory caches nothing, so every call to get() constructs a new gateway from whatever
    // the four providers return at that moment.
    return newInstance(networkStateProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get(), dataMapperProvider.get());
  }

  public static NewEmployeesGateway_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<DataMapper> dataMapperProvider) {
    return new NewEmployeesGateway_Factory(networkStateProvider, coroutineContextProvider, analyticsLoggerProvider, dataMapperProvider);
  }

  /**
   * The arguments must stay in the NewEmployeesGateway constructor's order: network state,
   * coroutine context, analytics logger, then data mapper.
   */
  public static NewEmployeesGateway newInstance(INetworkStateProvider networkStateProvider,
      CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger,
      DataMapper dataMapper) {
    return new NewEmployeesGateway(networkStateProvider, coroutineContextProvider, analyticsLogger, dataMapper);
  }
}
