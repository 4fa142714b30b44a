/*
 * Supplies RefreshPersonalInfoUseCase under the dagger.internal.Factory contract from a provider
 * of IUserRepository and a provider of CoroutineContextProvider. get draws one value from each and
 * passes them to newInstance, so every call builds a new use case. create only stores the
 * providers it is given.
 */
package com.torleno.islearn.feature_profile_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshPersonalInfoUseCase_Factory implements Factory<RefreshPersonalInfoUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RefreshPersonalInfoUseCase_Factory(Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public RefreshPersonalInfoUseCase get() {
    // Arguments follow the use case's constructor order, with the repository first and the context
    // provider second.
    return newInstance(userRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static RefreshPersonalInfoUseCase_Factory create(Provider<IUserRepository> userRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new RefreshPersonalInfoUseCase_Factory(userRepositoryProvider, coroutineContextProvider);
  }

  public static RefreshPersonalInfoUseCase newInstance(IUserRepository userRepository, CoroutineContextProvider coroutineContextProvider) {
    return new RefreshPersonalInfoUseCase(userRepository, coroutineContextProvider);
  }
}
