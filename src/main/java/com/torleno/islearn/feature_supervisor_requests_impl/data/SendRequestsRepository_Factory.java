/*
 * Builds SendRequestsRepository for Dagger from a gateway provider and a coroutine context
 * provider. get asks both providers for a value on each call and builds a new repository through
 * newInstance. create only stores the providers in a new factory. How often the gateway itself is
 * created depends on the provider given here.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendRequestsRepository_Factory implements Factory<SendRequestsRepository> {
  private final Provider<RequestsGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public SendRequestsRepository_Factory(Provider<RequestsGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public SendRequestsRepository get() {
    return newInstance(gatewayProvider.get(), coroutineContextProviderProvider.get());
  }

  public static SendRequestsRepository_Factory create(Provider<RequestsGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new SendRequestsRepository_Factory(gatewayProvider, coroutineContextProviderProvider);
  }

  public static SendRequestsRepository newInstance(RequestsGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new SendRequestsRepository(gateway, coroutineContextProvider);
  }
}
