/*
 * Builds UpdateFeaturesUseCase objects for Dagger dependency injection. create wraps two providers
 * in a factory, get asks each provider for a value and passes both to newInstance, and newInstance
 * calls the use case constructor. Apart from the two providers the factory keeps no state, and
 * each get call constructs a new use case.
 */
package com.torleno.islearn.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFeaturesUseCase_Factory implements Factory<UpdateFeaturesUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public UpdateFeaturesUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public UpdateFeaturesUseCase get() {
    // The providers are queried in constructor parameter order, the user repository first and then
    // the coroutine context provider.
    return newInstance(userRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static UpdateFeaturesUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new UpdateFeaturesUseCase_Factory(userRepositoryProvider, coroutineContextProvider);
  }

  public static UpdateFeaturesUseCase newInstance(IUserRepository userRepository,
      CoroutineContextProvider coroutineContextProvider) {
    return new UpdateFeaturesUseCase(userRepository, coroutineContextProvider);
  }
}
