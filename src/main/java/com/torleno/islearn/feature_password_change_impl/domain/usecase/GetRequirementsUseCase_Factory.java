/*
 * Dagger factory for GetRequirementsUseCase that holds providers for the gateway and the coroutine
 * context provider. Each get resolves both and builds a new use case, which falls back to the
 * default requirements when the gateway returns none.
 */
package com.torleno.islearn.feature_password_change_impl.domain.usecase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRequirementsUseCase_Factory implements Factory<GetRequirementsUseCase> {
  private final Provider<IPasswordChangeGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public GetRequirementsUseCase_Factory(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public GetRequirementsUseCase get() {
    // The gateway is fetched first and the context provider second, matching the constructor
    // order.
    return newInstance(gatewayProvider.get(), coroutineContextProvider.get());
  }

  public static GetRequirementsUseCase_Factory create(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new GetRequirementsUseCase_Factory(gatewayProvider, coroutineContextProvider);
  }

  /**
   * Builds the use case from ready instances, without touching any providers.
   */
  public static GetRequirementsUseCase newInstance(IPasswordChangeGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new GetRequirementsUseCase(gateway, coroutineContextProvider);
  }
}
