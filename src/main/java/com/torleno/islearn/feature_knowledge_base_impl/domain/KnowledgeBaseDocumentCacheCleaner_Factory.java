/*
 * Builds a KnowledgeBaseDocumentCacheCleaner for Dagger from three providers. get asks each
 * provider for its value at call time and passes them to the constructor through newInstance, so
 * each get yields a new cleaner. create only wraps the providers without resolving them, so a
 * dependency is looked up only when a cleaner is actually requested.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.KnowledgeBaseFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseDocumentCacheCleaner_Factory implements Factory<KnowledgeBaseDocumentCacheCleaner> {
  private final Provider<IDownloadContentRepository> repositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<KnowledgeBaseFileManager> fileManagerProvider;

  public KnowledgeBaseDocumentCacheCleaner_Factory(Provider<IDownloadContentRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<KnowledgeBaseFileManager> fileManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public KnowledgeBaseDocumentCacheCleaner get() {
    // Arguments follow the cleaner's constructor order: repository, coroutine context provider,
    // file manager. Reordering the constructor requires the same change here.
    return newInstance(repositoryProvider.get(), coroutineContextProviderProvider.get(), fileManagerProvider.get());
  }

  public static KnowledgeBaseDocumentCacheCleaner_Factory create(Provider<IDownloadContentRepository> repositoryProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<KnowledgeBaseFileManager> fileManagerProvider) {
    return new KnowledgeBaseDocumentCacheCleaner_Factory(repositoryProvider, coroutineContextProviderProvider, fileManagerProvider);
  }

  /**
   * Takes resolved values and calls the constructor directly; no providers are involved.
   */
  public static KnowledgeBaseDocumentCacheCleaner newInstance(IDownloadContentRepository repository, CoroutineContextProvider coroutineContextProvider, KnowledgeBaseFileManager fileManager) {
    return new KnowledgeBaseDocumentCacheCleaner(repository, coroutineContextProvider, fileManager);
  }
}
