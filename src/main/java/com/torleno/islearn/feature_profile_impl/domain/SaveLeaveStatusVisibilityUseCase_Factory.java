/*
 * Supplies SaveLeaveStatusVisibilityUseCase under the dagger.internal.Factory contract. The
 * constructor stores a provider of CoroutineContextProvider and a provider of
 * IPersonalInfoGateway. Each get call draws one value from each and passes them to newInstance, so
 * every call builds a new use case. create only stores the providers.
 */
package com.torleno.islearn.feature_profile_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLeaveStatusVisibilityUseCase_Factory implements Factory<SaveLeaveStatusVisibilityUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IPersonalInfoGateway> gatewayProvider;

  public SaveLeaveStatusVisibilityUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IPersonalInfoGateway> gatewayProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SaveLeaveStatusVisibilityUseCase get() {
    // Both providers are called on every get, in the constructor's order.
    return newInstance(coroutineContextProvider.get(), gatewayProvider.get());
  }

  public static SaveLeaveStatusVisibilityUseCase_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IPersonalInfoGateway> gatewayProvider) {
    return new SaveLeaveStatusVisibilityUseCase_Factory(coroutineContextProvider, gatewayProvider);
  }

  public static SaveLeaveStatusVisibilityUseCase newInstance(CoroutineContextProvider coroutineContextProvider, IPersonalInfoGateway gateway) {
    return new SaveLeaveStatusVisibilityUseCase(coroutineContextProvider, gateway);
  }
}
