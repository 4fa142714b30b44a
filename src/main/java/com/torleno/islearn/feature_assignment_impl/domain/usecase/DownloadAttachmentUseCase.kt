/*
 * Toggles an attachment's offline copy. It reads the attachment from assignment storage on the IO
 * context, then asks the downloader either to delete a stored copy or to queue a download. The
 * outcome comes back as a result instead of being thrown.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase

import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_assignment_impl.domain.result.AttachmentDownloadResult
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_downloader_api.domain.DownloadServiceException
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The attachment's download icon: a stored copy is deleted, any other is queued for download once
 * the downloader's requirements (network, size) are met.
 */
class DownloadAttachmentUseCase @Inject constructor(
    private val assignmentStorage: ILocalAssignmentStorage,
    private val downloader: IDownloader,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
) {

    suspend operator fun invoke(attachmentId: Long, courseId: Long?): AttachmentDownloadResult =
        withContext(coroutineContextProvider.io) {
            // An attachment absent from storage ends with FILE_STORAGE_ERROR, and the downloader
            // is not called.
            val attachment = assignmentStorage.getAttachment(attachmentId, courseId)
                ?: return@withContext AttachmentDownloadResult.Error(DomainError.FILE_STORAGE_ERROR)
            // The same key identifies the attachment for both deletion and download.
            val itemKey = ItemKey(ItemType.ATTACHMENT, attachmentId, courseId)
            try {
                // Only DOWNLOADED leads to deletion; every other loading state queues a download.
                if (attachment.loadingState == LoadingState.DOWNLOADED) {
                    downloader.deleteDownloaded(itemKey)
                } else {
                    downloader.addDownloadTask(itemKey, false, true)
                }
                AttachmentDownloadResult.Queued
            } catch (e: DownloadServiceException) {
                // This catch must stay before the general one, which would otherwise also take
                // DownloadServiceException. The downloader's own error passes through unchanged,
                // while other exceptions are logged and reported as FILE_STORAGE_ERROR.
                AttachmentDownloadResult.Error(e.error)
            } catch (e: Exception) {
                analyticsLogger.log(e)
                AttachmentDownloadResult.Error(DomainError.FILE_STORAGE_ERROR)
            }
        }
}
