/*
 * Dagger factory for the policy fetch use case: it holds the gateway and coroutine context
 * providers and builds a new use case on every get.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.PrivacyPolicyGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrivacyPolicyUseCase_Factory implements Factory<GetPrivacyPolicyUseCase> {
  private final Provider<PrivacyPolicyGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public GetPrivacyPolicyUseCase_Factory(Provider<PrivacyPolicyGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  /**
   * Resolves both providers on each call, gateway first, so sharing of the gateway follows its
   * provider's scope.
   */
  @Override
  public GetPrivacyPolicyUseCase get() {
    return newInstance(gatewayProvider.get(), coroutineContextProviderProvider.get());
  }

  /**
   * Wraps the two providers in a new factory; nothing is cached.
   */
  public static GetPrivacyPolicyUseCase_Factory create(Provider<PrivacyPolicyGateway> gatewayProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new GetPrivacyPolicyUseCase_Factory(gatewayProvider, coroutineContextProviderProvider);
  }

  /**
   * Builds the use case directly from given parts, for callers with no providers.
   */
  public static GetPrivacyPolicyUseCase newInstance(PrivacyPolicyGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new GetPrivacyPolicyUseCase(gateway, coroutineContextProvider);
  }
}
