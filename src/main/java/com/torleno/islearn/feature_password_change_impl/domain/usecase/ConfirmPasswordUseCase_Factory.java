/*
 * Dagger factory for ConfirmPasswordUseCase that holds providers for the gateway and the coroutine
 * context provider. Each get resolves both and returns a new use case.
 */
package com.torleno.islearn.feature_password_change_impl.domain.usecase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPasswordUseCase_Factory implements Factory<ConfirmPasswordUseCase> {
  private final Provider<IPasswordChangeGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ConfirmPasswordUseCase_Factory(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ConfirmPasswordUseCase get() {
    // Both providers are resolved on each call. A scoped gateway binding is reused across calls,
    // while an unscoped one yields a fresh gateway each time.
    return newInstance(gatewayProvider.get(), coroutineContextProvider.get());
  }

  /**
   * create just stores the providers for later get calls.
   */
  public static ConfirmPasswordUseCase_Factory create(Provider<IPasswordChangeGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ConfirmPasswordUseCase_Factory(gatewayProvider, coroutineContextProvider);
  }

  /**
   * Builds the use case directly from instances, without going through providers.
   */
  public static ConfirmPasswordUseCase newInstance(IPasswordChangeGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new ConfirmPasswordUseCase(gateway, coroutineContextProvider);
  }
}
