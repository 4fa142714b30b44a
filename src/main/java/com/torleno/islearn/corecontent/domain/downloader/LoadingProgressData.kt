package com.torleno.islearn.corecontent.domain.downloader

import com.torleno.islearn.corecontent.domain.progress.ProgressMode

/**
 * Progress of a transfer of one or more files: the bytes so far of all of them, and which file of
 * how many is under way.
 */
data class LoadingProgressData(
    val loadedBytes: Long,
    val totalBytes: Long,
    val loadingFiles: Int,
    val totalFiles: Int,
    val mode: ProgressMode,
) {
    companion object {
        fun newDownloadSingleFileData(loadedBytes: Long, totalBytes: Long) =
            LoadingProgressData(loadedBytes, totalBytes, 1, 1, ProgressMode.FILE_DOWNLOAD)

        fun newRequestCatalogContentData() = LoadingProgressData(0, 0, 0, 0, ProgressMode.REQUEST_CONTENT)
    }
}
