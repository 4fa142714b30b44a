/*
 * Supplies DownloadFileUseCase for dependency injection by resolving an
 * IAttachmentsDownloadManager and passing it to PlayModule.downloadFileUseCase on the held module.
 * get() does the lookup on each call, while create() only captures the module and provider.
 */
package com.torleno.islearn.play.di;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayModule_DownloadFileUseCaseFactory implements Factory<DownloadFileUseCase> {
  private final PlayModule module;

  private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;

  public PlayModule_DownloadFileUseCaseFactory(PlayModule module,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    return downloadFileUseCase(module, downloadManagerProvider.get());
  }

  public static PlayModule_DownloadFileUseCaseFactory create(PlayModule module,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider) {
    return new PlayModule_DownloadFileUseCaseFactory(module, downloadManagerProvider);
  }

  /**
   * Can be called without a provider when a download manager is already at hand. The module's
   * result is checked, and a null return throws NullPointerException instead of being returned.
   */
  public static DownloadFileUseCase downloadFileUseCase(PlayModule instance,
      IAttachmentsDownloadManager downloadManager) {
    return Preconditions.checkNotNullFromProvides(instance.downloadFileUseCase(downloadManager));
  }
}
