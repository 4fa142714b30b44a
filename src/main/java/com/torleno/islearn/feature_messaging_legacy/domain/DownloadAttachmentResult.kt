package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.core_download_utils.DownloadState
import kotlinx.coroutines.flow.Flow

/**
 * Opening an attachment: its download, followed through downloadingState, or why it could not
 * start.
 */
sealed class DownloadAttachmentResult {
    class Downloading(val downloadingState: Flow<DownloadState>) : DownloadAttachmentResult()
    class Error(val errorType: GetAttachmentUrlError) : DownloadAttachmentResult()
}
