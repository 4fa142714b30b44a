/*
 * Builds CancelRequestUseCase for Dagger from Providers of IRequestsGateway and
 * CoroutineContextProvider. create() only stores the Providers. Each get() resolves both and
 * constructs a new use case, and newInstance does the same from values already in hand.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.requests;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelRequestUseCase_Factory implements Factory<CancelRequestUseCase> {
  private final Provider<IRequestsGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public CancelRequestUseCase_Factory(Provider<IRequestsGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public CancelRequestUseCase get() {
    // The gateway is resolved before the context provider, matching the constructor's parameter
    // order; each get() asks both Providers again.
    return newInstance(gatewayProvider.get(), coroutineContextProviderProvider.get());
  }

  public static CancelRequestUseCase_Factory create(Provider<IRequestsGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new CancelRequestUseCase_Factory(gatewayProvider, coroutineContextProviderProvider);
  }

  public static CancelRequestUseCase newInstance(IRequestsGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new CancelRequestUseCase(gateway, coroutineContextProvider);
  }
}
