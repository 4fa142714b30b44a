/*
 * Builds KnowledgeBaseDocumentDownloader objects for Dagger. The constructor keeps one Provider
 * for each of the downloader's five dependencies, and get() reads them and passes the values to
 * newInstance. create() wraps given providers in a new factory. newInstance builds a downloader
 * straight from ready values, without any provider. The five arguments keep the same order in the
 * constructor, create, newInstance and the downloader's constructor, so a new dependency must go
 * into the same place in all four.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.KnowledgeBaseFileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class KnowledgeBaseDocumentDownloader_Factory implements Factory<KnowledgeBaseDocumentDownloader> {
  /**
   * Supplies the scope the downloader runs its work in; it is read anew for each downloader built.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider;

  private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;

  private final Provider<IDownloadContentRepository> repositoryProvider;

  private final Provider<KnowledgeBaseFileManager> fileManagerProvider;

  public KnowledgeBaseDocumentDownloader_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider, Provider<IAttachmentsDownloadManager> downloadManagerProvider, Provider<IDownloadContentRepository> repositoryProvider, Provider<KnowledgeBaseFileManager> fileManagerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.getMaterialOpenInfoProvider = getMaterialOpenInfoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public KnowledgeBaseDocumentDownloader get() {
    // Nothing is cached here: each call reads all five providers in the listed order and makes a
    // new downloader, so two downloaders share a dependency only if its provider returns the same
    // object.
    return newInstance(coroutineScopeProvider.get(), getMaterialOpenInfoProvider.get(), downloadManagerProvider.get(), repositoryProvider.get(), fileManagerProvider.get());
  }

  public static KnowledgeBaseDocumentDownloader_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider, Provider<IAttachmentsDownloadManager> downloadManagerProvider, Provider<IDownloadContentRepository> repositoryProvider, Provider<KnowledgeBaseFileManager> fileManagerProvider) {
    return new KnowledgeBaseDocumentDownloader_Factory(coroutineScopeProvider, getMaterialOpenInfoProvider, downloadManagerProvider, repositoryProvider, fileManagerProvider);
  }

  /**
   * Lets a caller that already holds the five values skip the providers.
   */
  public static KnowledgeBaseDocumentDownloader newInstance(CoroutineScope coroutineScope, GetMaterialOpenInfoUseCase getMaterialOpenInfo, IAttachmentsDownloadManager downloadManager, IDownloadContentRepository repository, KnowledgeBaseFileManager fileManager) {
    return new KnowledgeBaseDocumentDownloader(coroutineScope, getMaterialOpenInfo, downloadManager, repository, fileManager);
  }
}
