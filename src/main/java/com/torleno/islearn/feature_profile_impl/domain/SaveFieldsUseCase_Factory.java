/*
 * Supplies SaveFieldsUseCase under the dagger.internal.Factory contract. get draws a
 * CoroutineContextProvider and an IPersonalInfoGateway from the stored providers and passes them
 * to newInstance, so each call returns a new use case. create only stores the providers.
 */
package com.torleno.islearn.feature_profile_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFieldsUseCase_Factory implements Factory<SaveFieldsUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IPersonalInfoGateway> gatewayProvider;

  public SaveFieldsUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IPersonalInfoGateway> gatewayProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SaveFieldsUseCase get() {
    // The context provider comes first and the gateway second, matching the use case's
    // constructor.
    return newInstance(coroutineContextProvider.get(), gatewayProvider.get());
  }

  public static SaveFieldsUseCase_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IPersonalInfoGateway> gatewayProvider) {
    return new SaveFieldsUseCase_Factory(coroutineContextProvider, gatewayProvider);
  }

  public static SaveFieldsUseCase newInstance(CoroutineContextProvider coroutineContextProvider, IPersonalInfoGateway gateway) {
    return new SaveFieldsUseCase(coroutineContextProvider, gateway);
  }
}
