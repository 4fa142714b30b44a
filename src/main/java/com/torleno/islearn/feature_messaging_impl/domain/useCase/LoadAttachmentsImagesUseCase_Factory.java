/*
 * Dagger factory that builds LoadAttachmentsImagesUseCase from three providers. get() asks each
 * provider for an instance and passes them to newInstance, which calls the constructor in the same
 * argument order. create() only wraps the providers, so no dependency is resolved until get() is
 * called.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadAttachmentsImagesUseCase_Factory implements Factory<LoadAttachmentsImagesUseCase> {
  private final Provider<GetAttachmentsDownloadUrlsUseCase> getDownloadUrlsProvider;

  private final Provider<IChatMessagesRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public LoadAttachmentsImagesUseCase_Factory(Provider<GetAttachmentsDownloadUrlsUseCase> getDownloadUrlsProvider,
      Provider<IChatMessagesRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.getDownloadUrlsProvider = getDownloadUrlsProvider;
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LoadAttachmentsImagesUseCase get() {
    // Each call builds a new use case; whether its dependencies are shared depends on how each
    // provider is scoped.
    return newInstance(getDownloadUrlsProvider.get(), repositoryProvider.get(), coroutineContextProvider.get());
  }

  public static LoadAttachmentsImagesUseCase_Factory create(Provider<GetAttachmentsDownloadUrlsUseCase> getDownloadUrlsProvider,
      Provider<IChatMessagesRepository> repositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LoadAttachmentsImagesUseCase_Factory(getDownloadUrlsProvider, repositoryProvider, coroutineContextProvider);
  }

  /**
   * Static builder for callers that already hold the three dependencies; it bypasses the
   * providers.
   */
  public static LoadAttachmentsImagesUseCase newInstance(GetAttachmentsDownloadUrlsUseCase getDownloadUrls,
      IChatMessagesRepository repository,
      CoroutineContextProvider coroutineContextProvider) {
    return new LoadAttachmentsImagesUseCase(getDownloadUrls, repository, coroutineContextProvider);
  }
}
