/*
 * Builds AttachmentOpener objects for Dagger from a provider of the attachments download manager
 * and a provider of the file opener. create only stores the two providers. get asks each provider
 * for a value and hands both to newInstance, which calls the constructor, so every get call yields
 * a new opener.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttachmentOpener_Factory implements Factory<AttachmentOpener> {
  private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  public AttachmentOpener_Factory(Provider<IAttachmentsDownloadManager> downloadManagerProvider, Provider<IFileOpener> fileOpenerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileOpenerProvider = fileOpenerProvider;
  }

  @Override
  public AttachmentOpener get() {
    // Argument order must follow the constructor: the download manager first, the file opener
    // second.
    return newInstance(downloadManagerProvider.get(), fileOpenerProvider.get());
  }

  public static AttachmentOpener_Factory create(Provider<IAttachmentsDownloadManager> downloadManagerProvider, Provider<IFileOpener> fileOpenerProvider) {
    return new AttachmentOpener_Factory(downloadManagerProvider, fileOpenerProvider);
  }

  public static AttachmentOpener newInstance(IAttachmentsDownloadManager downloadManager, IFileOpener fileOpener) {
    return new AttachmentOpener(downloadManager, fileOpener);
  }
}
