/*
 * Turns the download manager's states into Progress values for a single file, counted as file 0 of
 * 1, and opens the file once it is complete. The id of the download under way is kept in
 * mDownloadId, so cancelOpen can stop it. A second open replaces that id, and cancelOpen then
 * reaches only the newer download.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase

import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attachment
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Downloads a file of an assignment, attempt or grade and opens it; the progress ends with null,
 * when it opens, fails or is cancelled.
 */
class AttachmentOpener @Inject constructor(
    private val downloadManager: IAttachmentsDownloadManager,
    private val fileOpener: IFileOpener,
) {
    /**
     * This is set on Started and cleared on Complete, on Error and in cancelOpen.
     */
    private var mDownloadId: Long? = null

    fun open(attachment: Attachment): Flow<Progress?> =
        downloadManager.download(attachment.fileName, attachment.downloadUrl).transform { state ->
            when (state) {
                is DownloadState.Started -> {
                    mDownloadId = state.fileId
                    // The byte totals are not yet known, so loaded and total both start at 0.
                    emit(Progress(0, 0, 0, 1, Progress.Mode.DOWNLOAD))
                }
                is DownloadState.InProgress ->
                    emit(Progress(state.progress.bytesDownloaded.toLong(), state.progress.bytesTotal.toLong(), 0, 1, Progress.Mode.DOWNLOAD))
                is DownloadState.Complete -> {
                    mDownloadId = null
                    // Null is emitted before the file opens, so the progress ends even when the
                    // file is never opened.
                    emit(null)
                    // When the URI has no path, nothing is opened, but the null has already been
                    // sent.
                    state.uri.path?.let { fileOpener.openWithCopyToCache(it, attachment.fileName) }
                }
                is DownloadState.Error -> {
                    mDownloadId = null
                    // No Progress value for the failure is sent; a null is the only signal.
                    emit(null)
                }
            }
        }

    fun cancelOpen() {
        // When no download is tracked, this does nothing.
        mDownloadId?.let(downloadManager::cancel)
        mDownloadId = null
    }
}
