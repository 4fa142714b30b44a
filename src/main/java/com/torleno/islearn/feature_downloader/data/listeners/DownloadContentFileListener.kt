/*
 * On completion the downloaded file is handed to storage for processing, and the engine is told
 * the size that storage returns rather than the file's own length. isCancelled is passed through
 * so processing can check for cancellation.
 */
package com.torleno.islearn.feature_downloader.data.listeners

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine
import java.io.File

class DownloadContentFileListener(
	itemKey: ItemKey,
	progressUpdater: CommandProcessor<ItemKey>,
	engine: IDownloaderEngine,
	private val storage: IDownloadStorage,
	private val isCancelled: () -> Boolean
) : DownloadItemFileListener(progressUpdater, engine, itemKey) {

	override fun doOnComplete(file: File) {
		val size = storage.processDownloadedContentFile(itemKey, file, isCancelled)
		engine.downloadComplete(itemKey, size)
	}

}
