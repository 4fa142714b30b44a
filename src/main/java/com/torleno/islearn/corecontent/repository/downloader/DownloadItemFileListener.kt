/*
 * The default listener for one ItemKey, turning queued download events into engine calls. Progress
 * becomes a DOWNLOADING DownloadProgress with the byte counts. Completion reports the file's
 * length. Any error marks the item failed. Subclasses replace doOnComplete to report something
 * else.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloaderEngine
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import java.io.File

open class DownloadItemFileListener(
    downloadProgressUpdater : CommandProcessor<in ItemKey>,
    protected val engine : IDownloaderEngine,
    protected val itemKey: ItemKey,
): DownloadFileListener<ItemKey>(
    downloadProgressUpdater,
    itemKey
) {
    override fun doOnProgress(bytesDownloaded: Long, bytesTotal: Long) {
        engine.updateProgress(itemKey, DownloadProgress(
            downloadProgressState = DownloadProgressState.DOWNLOADING,
            bytesDownloaded = bytesDownloaded,
            bytesTotal = bytesTotal,
        ))
    }

    override fun doOnComplete(file: File) {
        // File.length() returns 0 for a missing file, so that would be reported as size 0.
        engine.downloadComplete(itemKey, file.length())
    }

    override fun doOnError(error: DomainError) {
        // The DomainError detail is not passed on; the engine learns only which key failed.
        engine.downloadFailed(itemKey)
    }
}
