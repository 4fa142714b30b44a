package com.torleno.core_download_utils

import kotlinx.coroutines.flow.Flow

/**
 * Downloads a file to the device's storage and reports its progress.
 */
interface IAttachmentsDownloadManager {
    fun hasPermission(): Boolean

    /**
     * Without a folder the file goes to the public Downloads folder.
     */
    fun download(
        attachmentName: String,
        downloadUrl: String,
        headers: Map<String, String> = emptyMap(),
        folderPath: String? = null
    ): Flow<DownloadState>

    fun cancel(downloadId: Long)

    fun observeState(downloadId: Long): Flow<DownloadState>
}
