/*
 * Builds RequestListRepository for Dagger from two providers, one for the gateway and one for the
 * coroutine context provider. get pulls a value from each provider on every call and passes them
 * to newInstance, which calls the constructor directly. create only wraps the providers. Whether
 * the gateway or the context provider is shared depends on how those providers are bound.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestListRepository_Factory implements Factory<RequestListRepository> {
  private final Provider<RequestsGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RequestListRepository_Factory(Provider<RequestsGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RequestListRepository get() {
    return newInstance(gatewayProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RequestListRepository_Factory create(Provider<RequestsGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RequestListRepository_Factory(gatewayProvider, coroutineContextProviderProvider);
  }

  public static RequestListRepository newInstance(RequestsGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new RequestListRepository(gateway, coroutineContextProvider);
  }
}
