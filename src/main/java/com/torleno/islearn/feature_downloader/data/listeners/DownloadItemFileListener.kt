/*
 * Maps queued download events for one item onto IDownloaderEngine. Progress becomes a DOWNLOADING
 * progress update, completion reports the file's length, and errors mark the item failed.
 * Subclasses may override completion, as the content listener does.
 */
package com.torleno.islearn.feature_downloader.data.listeners

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import java.io.File

open class DownloadItemFileListener(
	downloadProgressUpdater: CommandProcessor<ItemKey>,
	protected val engine: IDownloaderEngine,
	protected val itemKey: ItemKey
) : BaseDownloadFileListener<ItemKey>(downloadProgressUpdater, itemKey) {

	override fun doOnComplete(file: File) {
		engine.downloadComplete(itemKey, file.length())
	}

	override fun doOnProgress(bytesDownloaded: Long, bytesTotal: Long) {
		engine.updateProgress(itemKey, DownloadProgress(DownloadProgressState.DOWNLOADING, bytesDownloaded, bytesTotal))
	}

	override fun doOnError(error: DomainError) {
		// A cancelled download leaves the engine untouched, while every other error marks the item
		// as failed.
		when (error) {
			DomainError.DOWNLOAD_CANCELED -> {
				// Ignore
			}
			else -> {
				engine.downloadFailed(itemKey)
			}
		}
	}

}
