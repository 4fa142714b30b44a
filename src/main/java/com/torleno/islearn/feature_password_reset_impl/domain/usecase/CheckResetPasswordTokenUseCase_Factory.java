/*
 * Dagger factory for CheckResetPasswordTokenUseCase, built from providers of its coroutine context
 * provider and gateway.
 */
package com.torleno.islearn.feature_password_reset_impl.domain.usecase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_password_reset_impl.domain.IResetPasswordGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckResetPasswordTokenUseCase_Factory implements Factory<CheckResetPasswordTokenUseCase> {
  /**
   * Stored as providers, so neither value is fetched before get.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IResetPasswordGateway> gatewayProvider;

  /**
   * Only keeps the two providers.
   */
  public CheckResetPasswordTokenUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IResetPasswordGateway> gatewayProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CheckResetPasswordTokenUseCase get() {
    // Builds a new use case on every call, taking one value from each provider.
    return newInstance(coroutineContextProvider.get(), gatewayProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static CheckResetPasswordTokenUseCase_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IResetPasswordGateway> gatewayProvider) {
    return new CheckResetPasswordTokenUseCase_Factory(coroutineContextProvider, gatewayProvider);
  }

  /**
   * Builds the use case from ready values; get goes through here too.
   */
  public static CheckResetPasswordTokenUseCase newInstance(CoroutineContextProvider coroutineContextProvider, IResetPasswordGateway gateway) {
    return new CheckResetPasswordTokenUseCase(coroutineContextProvider, gateway);
  }
}
