package com.torleno.core_download_utils

import android.webkit.URLUtil
import kotlinx.coroutines.flow.Flow

/**
 * Downloads a file from a link; without a name the file is named from the link, and cookies go
 * with the request.
 */
class DownloadFileUseCase(private val downloadManager: IAttachmentsDownloadManager) {

    operator fun invoke(url: String, fileName: String? = null, cookies: String? = null): Flow<DownloadState> =
        downloadManager.download(
            attachmentName = fileName ?: URLUtil.guessFileName(url, null, null),
            downloadUrl = url,
            headers = cookies?.let { mapOf(COOKIE to it) } ?: emptyMap()
        )

    private companion object {
        const val COOKIE = "Cookie"
    }
}
