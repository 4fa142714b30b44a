/*
 * Builds SearchLearningFilterContentUseCase for Dagger from a provider of the coroutine context
 * provider. Each get asks the provider for a value and passes it to newInstance. create only wraps
 * a provider, while newInstance builds the use case straight from a value.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLearningFilterContentUseCase_Factory implements Factory<SearchLearningFilterContentUseCase> {
  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public SearchLearningFilterContentUseCase_Factory(Provider<CoroutineContextProvider> contextProviderProvider) {
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public SearchLearningFilterContentUseCase get() {
    // Each call constructs a new use case, while the context provider's binding decides whether
    // its value is shared.
    return newInstance(contextProviderProvider.get());
  }

  public static SearchLearningFilterContentUseCase_Factory create(Provider<CoroutineContextProvider> contextProviderProvider) {
    return new SearchLearningFilterContentUseCase_Factory(contextProviderProvider);
  }

  public static SearchLearningFilterContentUseCase newInstance(CoroutineContextProvider contextProvider) {
    return new SearchLearningFilterContentUseCase(contextProvider);
  }
}
