/*
 * Supplies GetRecentQueriesUseCase to Dagger from a single repository provider; get resolves that
 * provider and passes its value to newInstance, so each call yields a new use case.
 */
package com.torleno.islearn.search.domain.usecases;

import com.torleno.islearn.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentQueriesUseCase_Factory implements Factory<GetRecentQueriesUseCase> {
  private final Provider<SearchRepository> repositoryProvider;

  public GetRecentQueriesUseCase_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentQueriesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentQueriesUseCase_Factory create(Provider<SearchRepository> repositoryProvider) {
    return new GetRecentQueriesUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly when a repository is already at hand.
   */
  public static GetRecentQueriesUseCase newInstance(SearchRepository repository) {
    return new GetRecentQueriesUseCase(repository);
  }
}
