/*
 * Builds GetFeedbackEmailUseCase for Dagger from two providers: one for the feedback e-mail
 * repository and one for the coroutine context provider. get fetches both when it runs, repository
 * first, and passes them to the constructor through newInstance. The repository provider may
 * itself be a FeedbackEmailRepository_Factory.
 */
package com.torleno.islearn.settings.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.settings.data.FeedbackEmailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeedbackEmailUseCase_Factory implements Factory<GetFeedbackEmailUseCase> {
  private final Provider<FeedbackEmailRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public GetFeedbackEmailUseCase_Factory(Provider<FeedbackEmailRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  /**
   * Each call constructs a new use case from freshly requested dependencies.
   */
  @Override
  public GetFeedbackEmailUseCase get() {
    return newInstance(repositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static GetFeedbackEmailUseCase_Factory create(Provider<FeedbackEmailRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new GetFeedbackEmailUseCase_Factory(repositoryProvider, coroutineContextProviderProvider);
  }

  public static GetFeedbackEmailUseCase newInstance(FeedbackEmailRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new GetFeedbackEmailUseCase(repository, coroutineContextProvider);
  }
}
