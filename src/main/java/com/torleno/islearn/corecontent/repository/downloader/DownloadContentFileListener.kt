/*
 * Handles completion for content downloads. The downloaded file goes through storage processing,
 * which is also given the cancellation check. The engine then receives the resulting local folder
 * path. Progress and error handling come unchanged from DownloadItemFileListener.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloadStorage
import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloaderEngine
import com.torleno.islearn.coredomain.model.ItemKey
import java.io.File

class DownloadContentFileListener(
    itemKey: ItemKey,
    progressUpdater : CommandProcessor<in ItemKey>,
    engine : IDownloaderEngine,
    private val storage : IDownloadStorage,
    private val isCancelled : () -> Boolean,
): DownloadItemFileListener(
    progressUpdater,
    engine,
    itemKey
) {

    override fun doOnComplete(file: File) {
        // This runs when the base class's queued onComplete command executes. isCancelled is
        // passed to storage rather than checked here.
        val localFloderPath = storage.processDownloadedContentFile(
            itemKey,
            file,
            isCancelled,
        )

        // Reports the folder path from storage, not the file length the parent reports. It happens
        // only after processing returns.
        engine.downloadComplete(itemKey, localFloderPath)
    }
}
