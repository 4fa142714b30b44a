/*
 * Gives the graph a DownloadToGalleryUseCase. get takes the download manager from its provider and
 * passes it to newInstance, which calls the constructor. No instance is kept, so each get makes a
 * new use case. create only wraps the provider.
 */
package com.torleno.islearn.feature_image_viewer_impl.domain;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadToGalleryUseCase_Factory implements Factory<DownloadToGalleryUseCase> {
  private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;

  public DownloadToGalleryUseCase_Factory(
      Provider<IAttachmentsDownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadToGalleryUseCase get() {
    return newInstance(downloadManagerProvider.get());
  }

  public static DownloadToGalleryUseCase_Factory create(
      Provider<IAttachmentsDownloadManager> downloadManagerProvider) {
    return new DownloadToGalleryUseCase_Factory(downloadManagerProvider);
  }

  public static DownloadToGalleryUseCase newInstance(IAttachmentsDownloadManager downloadManager) {
    return new DownloadToGalleryUseCase(downloadManager);
  }
}
