/*
 * Dagger factory for AddQueryToRecentUseCase, whose constructor is marked for injection. get
 * resolves the repository and the coroutine context provider from their Providers and calls
 * newInstance, so each get builds a new use case.
 */
package com.torleno.islearn.search.domain.usecases;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.search.domain.repository.ISearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddQueryToRecentUseCase_Factory implements Factory<AddQueryToRecentUseCase> {
  private final Provider<ISearchRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public AddQueryToRecentUseCase_Factory(Provider<ISearchRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public AddQueryToRecentUseCase get() {
    // Both Providers are resolved on every get, the repository first.
    return newInstance(repositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static AddQueryToRecentUseCase_Factory create(Provider<ISearchRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new AddQueryToRecentUseCase_Factory(repositoryProvider, coroutineContextProviderProvider);
  }

  /**
   * Calls the constructor with values already resolved, with no Provider involved.
   */
  public static AddQueryToRecentUseCase newInstance(ISearchRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new AddQueryToRecentUseCase(repository, coroutineContextProvider);
  }
}
