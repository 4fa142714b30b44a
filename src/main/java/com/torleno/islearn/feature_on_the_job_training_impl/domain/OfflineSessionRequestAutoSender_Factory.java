/*
 * Builds OfflineSessionRequestAutoSender from six inputs: the concrete SessionRequestStorage and
 * SessionRequestGateway classes rather than their domain interfaces, a date provider, a
 * CoroutineScope, a CoroutineContextProvider and a NetworkStateObservable. get resolves every
 * provider and passes the results to newInstance, the one place that calls the constructor.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestGateway;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OfflineSessionRequestAutoSender_Factory implements Factory<OfflineSessionRequestAutoSender> {
  private final Provider<SessionRequestStorage> storageProvider;

  private final Provider<SessionRequestGateway> gatewayProvider;

  private final Provider<IThreeTenDateProvider> currentDateProviderProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so building this factory needs none
   * of the inputs to exist yet.
   */
  public OfflineSessionRequestAutoSender_Factory(Provider<SessionRequestStorage> storageProvider, Provider<SessionRequestGateway> gatewayProvider, Provider<IThreeTenDateProvider> currentDateProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<NetworkStateObservable> networkStateObservableProvider) {
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.currentDateProviderProvider = currentDateProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
  }

  @Override
  public OfflineSessionRequestAutoSender get() {
    // Each get resolves all six providers afresh, in constructor order, and builds a new sender;
    // reusing one sender depends on how the component caches this factory.
    return newInstance(storageProvider.get(), gatewayProvider.get(), currentDateProviderProvider.get(), coroutineScopeProvider.get(), coroutineContextProviderProvider.get(), networkStateObservableProvider.get());
  }

  public static OfflineSessionRequestAutoSender_Factory create(Provider<SessionRequestStorage> storageProvider, Provider<SessionRequestGateway> gatewayProvider, Provider<IThreeTenDateProvider> currentDateProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<NetworkStateObservable> networkStateObservableProvider) {
    return new OfflineSessionRequestAutoSender_Factory(storageProvider, gatewayProvider, currentDateProviderProvider, coroutineScopeProvider, coroutineContextProviderProvider, networkStateObservableProvider);
  }

  /**
   * Builds the sender from values already in hand, skipping the providers; arguments go in
   * constructor order: storage, gateway, date provider, scope, context provider, network state.
   */
  public static OfflineSessionRequestAutoSender newInstance(SessionRequestStorage storage, SessionRequestGateway gateway, IThreeTenDateProvider currentDateProvider, CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider, NetworkStateObservable networkStateObservable) {
    return new OfflineSessionRequestAutoSender(storage, gateway, currentDateProvider, coroutineScope, coroutineContextProvider, networkStateObservable);
  }
}
