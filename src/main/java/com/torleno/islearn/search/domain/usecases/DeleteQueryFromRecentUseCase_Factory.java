/*
 * Supplies DeleteQueryFromRecentUseCase to Dagger. The factory keeps one provider for each
 * constructor argument and asks both for a value only when get runs, then builds the use case
 * through newInstance. create wraps the constructor, and newInstance serves callers that already
 * hold a repository and a context provider.
 */
package com.torleno.islearn.search.domain.usecases;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.search.domain.repository.ISearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteQueryFromRecentUseCase_Factory implements Factory<DeleteQueryFromRecentUseCase> {
  private final Provider<ISearchRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public DeleteQueryFromRecentUseCase_Factory(Provider<ISearchRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public DeleteQueryFromRecentUseCase get() {
    // Every call returns a new use case; whether the repository and context provider behind it are
    // shared depends on how those providers are bound.
    return newInstance(repositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static DeleteQueryFromRecentUseCase_Factory create(Provider<ISearchRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new DeleteQueryFromRecentUseCase_Factory(repositoryProvider, coroutineContextProviderProvider);
  }

  public static DeleteQueryFromRecentUseCase newInstance(ISearchRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new DeleteQueryFromRecentUseCase(repository, coroutineContextProvider);
  }
}
