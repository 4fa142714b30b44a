/*
 * Dagger factory that builds SaveAcceptedVersionUseCase from a provider of the acceptance storage
 * and one of the coroutine contexts. get asks both providers each time it is called and hands the
 * results to newInstance, which passes them to the constructor in the same order.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAcceptedVersionUseCase_Factory implements Factory<SaveAcceptedVersionUseCase> {
  private final Provider<AcceptedPrivacyPolicyStorage> storageProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public SaveAcceptedVersionUseCase_Factory(Provider<AcceptedPrivacyPolicyStorage> storageProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.storageProvider = storageProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public SaveAcceptedVersionUseCase get() {
    // Nothing is cached here: every get makes a new use case, and whether the storage inside it is
    // shared rests on its provider.
    return newInstance(storageProvider.get(), coroutineContextProviderProvider.get());
  }

  public static SaveAcceptedVersionUseCase_Factory create(Provider<AcceptedPrivacyPolicyStorage> storageProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new SaveAcceptedVersionUseCase_Factory(storageProvider, coroutineContextProviderProvider);
  }

  public static SaveAcceptedVersionUseCase newInstance(AcceptedPrivacyPolicyStorage storage, CoroutineContextProvider coroutineContextProvider) {
    return new SaveAcceptedVersionUseCase(storage, coroutineContextProvider);
  }
}
