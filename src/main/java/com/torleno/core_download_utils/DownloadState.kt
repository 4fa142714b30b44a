/*
 * Models the states a download passes through, each exposing a file id, with Progress holding the
 * byte counts shared by InProgress and Complete.
 */
package com.torleno.core_download_utils

import android.net.Uri

sealed interface DownloadState {
    /**
     * Any state that does not override this gets the default of 0, which here applies only to
     * Error.
     */
    val fileId: Long
        get() = 0

    data class Started(
        val fileName: String,
        override val fileId: Long,
    ) : DownloadState

    data class InProgress(
        val progress: Progress,
        override val fileId: Long,
    ) : DownloadState

    data class Progress(
        val bytesDownloaded: Int,
        val bytesTotal: Int,
    ) {
        /**
         * The result is truncated toward zero: for example, 250 of 1000 bytes gives 25, and 999 of
         * 1000 gives 99.
         */
        val percent get() = ((bytesDownloaded.toDouble() / bytesTotal.toDouble()) * MAX_PERCENT).toInt()
    }

    data class Complete(
        val progress: Progress,
        val uri: Uri,
        override val fileId: Long,
    ) : DownloadState

    data class Error(val errorType: GetAttachmentError) : DownloadState

    private companion object {
        const val MAX_PERCENT = 100
    }
}
