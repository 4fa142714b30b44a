/*
 * Dagger factory for GetRequirementsWithoutAuthUseCase, the requirements lookup that takes a base
 * URL instead of a signed-in user. It holds providers for the gateway and the coroutine context
 * provider and builds a new use case from them on each get.
 */
package com.torleno.islearn.feature_password_change_impl.domain.usecase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRequirementsWithoutAuthUseCase_Factory implements Factory<GetRequirementsWithoutAuthUseCase> {
  private final Provider<IPasswordChangeGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public GetRequirementsWithoutAuthUseCase_Factory(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public GetRequirementsWithoutAuthUseCase get() {
    // Both providers are resolved on every call. The base URL is not part of construction; it is
    // passed later to the use case's invoke.
    return newInstance(gatewayProvider.get(), coroutineContextProvider.get());
  }

  public static GetRequirementsWithoutAuthUseCase_Factory create(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new GetRequirementsWithoutAuthUseCase_Factory(gatewayProvider, coroutineContextProvider);
  }

  /**
   * Builds the use case directly from instances, without going through providers.
   */
  public static GetRequirementsWithoutAuthUseCase newInstance(IPasswordChangeGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new GetRequirementsWithoutAuthUseCase(gateway, coroutineContextProvider);
  }
}
