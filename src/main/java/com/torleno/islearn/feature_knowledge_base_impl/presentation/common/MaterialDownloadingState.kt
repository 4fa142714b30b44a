package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

/**
 * A document's file on the device: not there, coming in through a download, or downloaded to
 * [Downloaded.filePath]; a downloaded file is [Downloaded.visibleInDownloads] when the user added
 * it to the downloads rather than only opened it.
 */
sealed interface MaterialDownloadingState {
    object NotDownloaded : MaterialDownloadingState

    data class Downloading(val downloadId: Long, val downloadedProgress: Int) : MaterialDownloadingState {
        val percent: Int get() = downloadedProgress
    }

    data class Downloaded(val filePath: String, val visibleInDownloads: Boolean) : MaterialDownloadingState
}
