/*
 * Polls the Android DownloadManager for one download and reports its state through a suspend
 * callback until polling stops. invoke reads and emits a state, then loops while canRepeat allows
 * it, waiting between queries. When the downloaded and total byte counts match, canRepeat runs a
 * second query for the local URI and emits a Complete state before ending the loop. Each query
 * opens a fresh cursor through getCursor and closes it with use; a failed status is logged and
 * becomes an Error, which also ends the loop.
 */
package com.torleno.core_download_utils

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri

import kotlinx.coroutines.delay

internal class DownloadProgressCollector(
    private val context: Context,
    private val logger: DownloadErrorsLogger,
) {
    /**
     * The first state is emitted right away, with no delay; after that, each poll waits
     * PAUSE_DURATION, which is 500 ms.
     */
    suspend operator fun invoke(downloadId: Long, emit: suspend (DownloadState) -> Unit) {
        var state: DownloadState = getState(downloadId)
        emit(state)
        while (state.canRepeat(
                downloadId = downloadId,
                emit = emit,
            )
        ) {
            delay(PAUSE_DURATION)
            state = getState(downloadId)
            emit(state)
        }
    }

    // Emits the final state once the download has reached its total size.
    private suspend fun DownloadState.canRepeat(
        downloadId: Long,
        emit: suspend (DownloadState) -> Unit,
    ): Boolean = when (this) {
        is DownloadState.Started -> true
        is DownloadState.InProgress -> {
            // Equal counts are the only completion test: for example, 1000 of 1000 bytes stops
            // polling, while 999 of 1000 keeps it going.
            val canRepeat = progress.bytesDownloaded != progress.bytesTotal
            if (!canRepeat) {
                // The Complete state reuses the progress just read, but its URI comes from a new
                // query, so a missing row or URI here yields an Error instead.
                val finalState = getFinalState(downloadId, progress)
                emit(finalState)
            }
            canRepeat
        }

        else -> false
    }

    private fun getState(downloadId: Long): DownloadState {
        val cursor = getCursor(downloadId)
        return cursor?.use {
            if (!it.moveToFirst())
                // A missing row means no download has this id, so it is reported as NoDownloading
                // rather than Unknown.
                return DownloadState.Error(GetAttachmentError.NoDownloading)
            val status = it.getIntValue(DownloadManager.COLUMN_STATUS)
            if (status == DownloadManager.STATUS_FAILED) {
                // The logger receives the cursor while it is still open and on the row, before use
                // closes it.
                logger.logDownloadError(cursor)
                DownloadState.Error(GetAttachmentError.Unknown)
            } else {
                DownloadState.InProgress(
                    progress = getProgress(it),
                    fileId = downloadId
                )
            }
        } ?: DownloadState.Error(GetAttachmentError.Unknown)
    }

    private fun getFinalState(downloadId: Long, progress: DownloadState.Progress): DownloadState {
        val cursor = getCursor(downloadId)
        return cursor?.use {
            if (!it.moveToFirst()) {
                return DownloadState.Error(GetAttachmentError.Unknown)
            }
            val uriString = it.getStringValue(DownloadManager.COLUMN_LOCAL_URI)
                ?: return DownloadState.Error(GetAttachmentError.Unknown)
            val uri = Uri.parse(uriString)
            DownloadState.Complete(progress = progress, uri = uri, fileId = downloadId)
        } ?: DownloadState.Error(GetAttachmentError.Unknown)
    }

    private fun getProgress(cursor: Cursor): DownloadState.Progress {
        val current = cursor.getIntValue(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
        val total = cursor.getIntValue(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
        return DownloadState.Progress(bytesDownloaded = current, bytesTotal = total)
    }

    private fun getCursor(id: Long): Cursor? {
        // A null here, from either step, makes the callers report an Unknown error.
        val query = DownloadManager.Query().setFilterById(id) ?: return null
        val downloadManager = downloadManager ?: return null
        return downloadManager.query(query)
    }

    /**
     * The service is looked up again on every access and is not cached.
     */
    private val downloadManager: DownloadManager?
        get() =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

    companion object {
        private const val PAUSE_DURATION = 500L
    }
}
