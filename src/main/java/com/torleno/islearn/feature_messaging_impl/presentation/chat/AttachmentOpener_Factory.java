/*
 * Assisted Dagger factory for the attachment opener. It holds providers for the four injected
 * services and, on each get, pairs values from them with the result callback, event callback and
 * coroutine scope the caller passes.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetAttachmentsDownloadUrlsUseCase;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class AttachmentOpener_Factory {
  /**
   * Yields the use case that turns attachment ids into download addresses.
   */
  private final Provider<GetAttachmentsDownloadUrlsUseCase> getAttachmentsDownloadUrlsProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only stores the providers; none is read until get.
   */
  public AttachmentOpener_Factory(Provider<GetAttachmentsDownloadUrlsUseCase> getAttachmentsDownloadUrlsProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.getAttachmentsDownloadUrlsProvider = getAttachmentsDownloadUrlsProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Each call reads all four providers and builds a new opener, so the callbacks and scope belong
   * to that opener alone.
   */
  public AttachmentOpener get(Function1<? super ChatResult, Unit> onAttachmentOpenerResult, Function1<? super ChatEvent, Unit> onAttachmentOpenerEvent, CoroutineScope coroutineScope) {
    return newInstance(onAttachmentOpenerResult, onAttachmentOpenerEvent, coroutineScope, getAttachmentsDownloadUrlsProvider.get(), fileOpenerProvider.get(), downloadManagerProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Wraps the providers in a factory without reading them.
   */
  public static AttachmentOpener_Factory create(Provider<GetAttachmentsDownloadUrlsUseCase> getAttachmentsDownloadUrlsProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AttachmentOpener_Factory(getAttachmentsDownloadUrlsProvider, fileOpenerProvider, downloadManagerProvider, coroutineContextProvider);
  }

  /**
   * Builds the opener from ready values in the order its constructor takes: the caller's callbacks
   * and scope first, then the use case, file opener, download manager and context provider.
   */
  public static AttachmentOpener newInstance(Function1<? super ChatResult, Unit> onAttachmentOpenerResult,
      Function1<? super ChatEvent, Unit> onAttachmentOpenerEvent,
      CoroutineScope coroutineScope,
      GetAttachmentsDownloadUrlsUseCase getAttachmentsDownloadUrls,
      IFileOpener fileOpener,
      IAttachmentsDownloadManager downloadManager,
      CoroutineContextProvider coroutineContextProvider) {
    return new AttachmentOpener(onAttachmentOpenerResult, onAttachmentOpenerEvent, coroutineScope, getAttachmentsDownloadUrls, fileOpener, downloadManager, coroutineContextProvider);
  }
}
