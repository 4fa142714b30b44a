/*
 * Dagger factory that makes RequestPasswordResetLinkUseCase objects from a coroutine context
 * provider and a gateway provider.
 */
package com.torleno.islearn.feature_password_reset_impl.domain.usecase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_password_reset_impl.domain.IResetPasswordGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPasswordResetLinkUseCase_Factory implements Factory<RequestPasswordResetLinkUseCase> {
  /**
   * Providers are held, not values; both are read only in get.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IResetPasswordGateway> gatewayProvider;

  /**
   * Just stores the two providers.
   */
  public RequestPasswordResetLinkUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IResetPasswordGateway> gatewayProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public RequestPasswordResetLinkUseCase get() {
    // Every call yields a new use case, with one fresh read of each provider.
    return newInstance(coroutineContextProvider.get(), gatewayProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static RequestPasswordResetLinkUseCase_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IResetPasswordGateway> gatewayProvider) {
    return new RequestPasswordResetLinkUseCase_Factory(coroutineContextProvider, gatewayProvider);
  }

  /**
   * Constructs the use case from values already at hand; get delegates here.
   */
  public static RequestPasswordResetLinkUseCase newInstance(CoroutineContextProvider coroutineContextProvider, IResetPasswordGateway gateway) {
    return new RequestPasswordResetLinkUseCase(coroutineContextProvider, gateway);
  }
}
