/*
 * Dagger factory for DeleteContentItemUseCase, whose constructor is marked for injection. get
 * resolves the content repository and the coroutine context provider from their Providers and
 * builds a new use case each time; the deletion itself runs only when the use case is invoked.
 */
package com.torleno.islearn.search.domain.usecases;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteContentItemUseCase_Factory implements Factory<DeleteContentItemUseCase> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public DeleteContentItemUseCase_Factory(Provider<IContentRepository> contentRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public DeleteContentItemUseCase get() {
    // Both Providers are resolved on every get, the content repository first.
    return newInstance(contentRepositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static DeleteContentItemUseCase_Factory create(Provider<IContentRepository> contentRepositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new DeleteContentItemUseCase_Factory(contentRepositoryProvider, coroutineContextProviderProvider);
  }

  /**
   * Calls the constructor directly with values already resolved.
   */
  public static DeleteContentItemUseCase newInstance(IContentRepository contentRepository, CoroutineContextProvider coroutineContextProvider) {
    return new DeleteContentItemUseCase(contentRepository, coroutineContextProvider);
  }
}
