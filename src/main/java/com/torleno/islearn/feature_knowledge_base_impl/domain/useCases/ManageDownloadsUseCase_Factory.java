/*
 * Supplies ManageDownloadsUseCase to Dagger from a downloads repository and a
 * CoroutineContextProvider. create wraps the two providers, and get() reads both on each call and
 * passes them to newInstance. Callers that hold the dependencies can also use newInstance
 * directly.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageDownloadsUseCase_Factory implements Factory<ManageDownloadsUseCase> {
  private final Provider<IDownloadContentRepository> repositoryProvider;

  /**
   * Gives the use case the io context it switches to before it touches the repository or deletes
   * the file.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public ManageDownloadsUseCase_Factory(Provider<IDownloadContentRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public ManageDownloadsUseCase get() {
    // Each call returns a new use case; the factory keeps no instance of its own.
    return newInstance(repositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static ManageDownloadsUseCase_Factory create(Provider<IDownloadContentRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new ManageDownloadsUseCase_Factory(repositoryProvider, coroutineContextProviderProvider);
  }

  public static ManageDownloadsUseCase newInstance(IDownloadContentRepository repository, CoroutineContextProvider coroutineContextProvider) {
    return new ManageDownloadsUseCase(repository, coroutineContextProvider);
  }
}
