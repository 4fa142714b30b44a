/*
 * When its queued commands run, mirrors each download event for a FileKey into local file storage,
 * forwards it to a wrapped listener, and logs completion analytics. In each handler storage is
 * updated before the wrapped listener is notified. The wrapped listener only receives the progress
 * the base class lets through, at most one report per second.
 */
package com.torleno.islearn.feature_downloader.data.listeners

import com.torleno.islearn.corecontent.analytics.DownloadEventStatus
import com.torleno.islearn.corecontent.analytics.newUpDownloadCompletionEvent
import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.domain.DownloadFileData
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import java.io.File

class DownloadStoredFileListener(
	downloadProgressUpdater: CommandProcessor<FileKey>,
	private val key: FileKey,
	private val downloadFileData: DownloadFileData,
	private val fileStorage: ILocalFilesStorage,
	private val listener: IDownloadFileListener,
	private val analyticsLogger: IAnalyticsLogger
) : BaseDownloadFileListener<FileKey>(downloadProgressUpdater, key) {

	override fun doOnProgress(bytesDownloaded: Long, bytesTotal: Long) {
		val progress = DownloadProgress(DownloadProgressState.DOWNLOADING, bytesDownloaded, bytesTotal)
		fileStorage.updateFileDownloadProgress(key, progress)
		listener.onProgress(bytesDownloaded, bytesTotal)
	}

	override fun doOnComplete(file: File) {
		fileStorage.updateFileDownloadState(key, LoadingState.DOWNLOADED)
		// The stored filename is set from the requested downloadFileData.fileName, not from the
		// name of the file argument.
		fileStorage.updateFilename(key, downloadFileData.fileName)
		listener.onComplete(file)
		analyticsLogger.newUpDownloadCompletionEvent(DownloadEventStatus.SUCCESS)
	}

	override fun doOnError(error: DomainError) {
		// A cancellation is also stored as FAILED and forwarded to the wrapped listener, but it is
		// not logged as an error event.
		fileStorage.updateFileDownloadState(key, LoadingState.FAILED)
		listener.onError(error)
		if (error != DomainError.DOWNLOAD_CANCELED) {
			analyticsLogger.newUpDownloadCompletionEvent(DownloadEventStatus.ERROR)
		}
	}

}
