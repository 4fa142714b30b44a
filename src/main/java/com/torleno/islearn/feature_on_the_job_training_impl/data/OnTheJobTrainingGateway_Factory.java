/*
 * Builds OnTheJobTrainingGateway instances for Dagger from five providers: network state,
 * coroutine contexts, the current user, the analytics logger and the DataMapper. Nothing is
 * fetched from a provider until get runs. get then pulls one value from each provider and hands
 * them to newInstance, which calls the constructor directly, so a gateway can also be built from
 * plain values outside the graph.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnTheJobTrainingGateway_Factory implements Factory<OnTheJobTrainingGateway> {
  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public OnTheJobTrainingGateway_Factory(Provider<INetworkStateProvider> networkStateProviderProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IUserProvider> userProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<DataMapper> dataMapperProvider) {
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.userProviderProvider = userProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public OnTheJobTrainingGateway get() {
    // Each call asks every provider again and builds a fresh gateway. The factory holds no
    // instance, so any sharing depends on how the given providers behave.
    return newInstance(networkStateProviderProvider.get(), coroutineContextProviderProvider.get(), userProviderProvider.get(), analyticsLoggerProvider.get(), dataMapperProvider.get());
  }

  /**
   * Only wraps the providers; no provider is called here.
   */
  public static OnTheJobTrainingGateway_Factory create(Provider<INetworkStateProvider> networkStateProviderProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IUserProvider> userProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<DataMapper> dataMapperProvider) {
    return new OnTheJobTrainingGateway_Factory(networkStateProviderProvider, coroutineContextProviderProvider, userProviderProvider, analyticsLoggerProvider, dataMapperProvider);
  }

  /**
   * Arguments reach the constructor in the same order as the fields. A change to the constructor's
   * parameter list means changing this signature, get and create together.
   */
  public static OnTheJobTrainingGateway newInstance(INetworkStateProvider networkStateProvider, CoroutineContextProvider coroutineContextProvider, IUserProvider userProvider, IAnalyticsLogger analyticsLogger, DataMapper dataMapper) {
    return new OnTheJobTrainingGateway(networkStateProvider, coroutineContextProvider, userProvider, analyticsLogger, dataMapper);
  }
}
