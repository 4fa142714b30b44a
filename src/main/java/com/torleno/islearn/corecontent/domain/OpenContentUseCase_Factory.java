/*
 * Creates OpenContentUseCase objects from a CoroutineContextProvider, the content sync use case
 * and the content repository. The field named coroutineContextProvider is a javax.inject Provider
 * that wraps a CoroutineContextProvider. The newInstance parameter with the same name is the
 * unwrapped object, so keep the two apart when editing.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenContentUseCase_Factory implements Factory<OpenContentUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<ISyncContentUseCase> syncContentProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  public OpenContentUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IContentRepository> contentRepositoryProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.syncContentProvider = syncContentProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public OpenContentUseCase get() {
    // Resolves the coroutine context source first, then the sync use case, then the repository.
    // Each call produces a separate OpenContentUseCase.
    return newInstance(coroutineContextProvider.get(), syncContentProvider.get(), contentRepositoryProvider.get());
  }

  public static OpenContentUseCase_Factory create(
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ISyncContentUseCase> syncContentProvider,
      Provider<IContentRepository> contentRepositoryProvider) {
    return new OpenContentUseCase_Factory(coroutineContextProvider, syncContentProvider, contentRepositoryProvider);
  }

  public static OpenContentUseCase newInstance(CoroutineContextProvider coroutineContextProvider,
      ISyncContentUseCase syncContent, IContentRepository contentRepository) {
    return new OpenContentUseCase(coroutineContextProvider, syncContent, contentRepository);
  }
}
