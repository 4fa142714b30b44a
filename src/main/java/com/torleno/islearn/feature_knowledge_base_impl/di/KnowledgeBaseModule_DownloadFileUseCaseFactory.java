/*
 * Supplies a DownloadFileUseCase to Dagger by handing an IAttachmentsDownloadManager to the
 * module's downloadFileUseCase. get asks managerProvider for the manager at call time. create only
 * stores the providers, so nothing is resolved until get runs.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseModule_DownloadFileUseCaseFactory implements Factory<DownloadFileUseCase> {
  private final KnowledgeBaseModule module;

  private final Provider<IAttachmentsDownloadManager> managerProvider;

  public KnowledgeBaseModule_DownloadFileUseCaseFactory(KnowledgeBaseModule module, Provider<IAttachmentsDownloadManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // Each get asks for the manager again and calls the module again, with no caching in this
    // class.
    return downloadFileUseCase(module, managerProvider.get());
  }

  public static KnowledgeBaseModule_DownloadFileUseCaseFactory create(KnowledgeBaseModule module, Provider<IAttachmentsDownloadManager> managerProvider) {
    return new KnowledgeBaseModule_DownloadFileUseCaseFactory(module, managerProvider);
  }

  public static DownloadFileUseCase downloadFileUseCase(KnowledgeBaseModule instance, IAttachmentsDownloadManager manager) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.downloadFileUseCase(manager));
  }
}
