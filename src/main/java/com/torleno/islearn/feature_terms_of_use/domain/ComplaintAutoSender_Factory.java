/*
 * Constructs ComplaintAutoSender for Dagger from five providers: complaint storage, the complaint
 * gateway, a CoroutineScope, a coroutine context provider and a network state observable. The
 * component passes these to create once. Nothing is resolved until get, which pulls one value from
 * each provider and forwards them to newInstance.
 */
package com.torleno.islearn.feature_terms_of_use.domain;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_terms_of_use.data.gateway.ComplaintGateway;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintAutoSender_Factory implements Factory<ComplaintAutoSender> {
  private final Provider<IComplaintStorage> storageProvider;

  private final Provider<ComplaintGateway> gatewayProvider;

  /**
   * Bound by TermsOfUseModule.provideCoroutineScope in this feature's graph.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  public ComplaintAutoSender_Factory(Provider<IComplaintStorage> storageProvider, Provider<ComplaintGateway> gatewayProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<NetworkStateObservable> networkStateObservableProvider) {
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
  }

  @Override
  public ComplaintAutoSender get() {
    // Providers are read in constructor order. Unless the component scopes ComplaintAutoSender,
    // every get builds a separate sender with whatever each provider returns at that moment.
    return newInstance(storageProvider.get(), gatewayProvider.get(), coroutineScopeProvider.get(), coroutineContextProviderProvider.get(), networkStateObservableProvider.get());
  }

  public static ComplaintAutoSender_Factory create(Provider<IComplaintStorage> storageProvider, Provider<ComplaintGateway> gatewayProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<NetworkStateObservable> networkStateObservableProvider) {
    return new ComplaintAutoSender_Factory(storageProvider, gatewayProvider, coroutineScopeProvider, coroutineContextProviderProvider, networkStateObservableProvider);
  }

  /**
   * Takes ready instances, so the component can construct a sender without a factory object when
   * it already holds every argument.
   */
  public static ComplaintAutoSender newInstance(IComplaintStorage storage, ComplaintGateway gateway, CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider, NetworkStateObservable networkStateObservable) {
    return new ComplaintAutoSender(storage, gateway, coroutineScope, coroutineContextProvider, networkStateObservable);
  }
}
