package com.torleno.islearn.feature_downloader.domain.useCases

import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader.domain.DownloadQueue
import com.torleno.islearn.feature_downloader.domain.notification.DownloadNotificationFactory
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter
import com.torleno.islearn.feature_downloader.domain.toDownloadItemKey
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_downloader_api.IFileRepository

/**
 * Fetches the queued files until the queue is empty or the work is stopped. A file that fails is
 * marked so and counted; the others go on.
 */
class DownloadAllUseCase(
    private val downloadQueue: DownloadQueue,
    private val fileRepository: IFileRepository,
    private val taskCounter: DownloadingTaskCounter,
    private val downloadStorage: IDownloadStorage,
    private val analyticsLogger: IAnalyticsLogger,
) {
    operator fun invoke(isStopped: () -> Boolean) {
        while (!isStopped()) {
            val key = downloadQueue.poll() ?: return
            try {
                fileRepository.downloadContent(key, isStopped)
            } catch (e: Exception) {
                analyticsLogger.log(e)
                taskCounter.onError()
                downloadStorage.updateUiDownloadState(key.toDownloadItemKey(), LoadingState.FAILED)
            }
        }
    }
}

/**
 * Ends a batch: what is still queued stays for the next run, the counts start again.
 */
class FinishDownloadingUseCase(
    private val taskCounter: DownloadingTaskCounter,
    private val downloadQueue: DownloadQueue,
) {
    operator fun invoke() {
        if (downloadQueue.isEmpty()) {
            taskCounter.clear()
        }
    }
}

class ShowCompletionNotificationsUseCase(
    private val notificationFactory: DownloadNotificationFactory,
    private val taskCounter: DownloadingTaskCounter,
) {
    operator fun invoke() {
        when {
            taskCounter.getErrorCount() > 0 -> notificationFactory.showErrorNotification()
            taskCounter.taskCount > 0 -> notificationFactory.showCompletedDownloadingNotification()
        }
    }
}

/**
 * Cancels every queued file, as when the learner stops the downloads from the notification.
 */
class CancelDownloadingUseCase(
    private val downloadQueue: DownloadQueue,
    private val downloader: IDownloader,
    private val analyticsLogger: IAnalyticsLogger,
) {
    operator fun invoke() {
        downloadQueue.clear().forEach { key ->
            try {
                downloader.cancelDownloading(key)
            } catch (e: Exception) {
                analyticsLogger.log(e)
            }
        }
    }
}
