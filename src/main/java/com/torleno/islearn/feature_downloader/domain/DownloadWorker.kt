/*
 * Runs a download batch as a foreground coroutine worker on the IO context. While downloadAll
 * drains the queue, a child coroutine turns each progress update of the task counter into the
 * foreground notification, and it is cancelled once downloading returns or fails. A stop is read
 * through isStopped during downloading and again afterwards, to choose between cancelling what is
 * still queued and showing the completion notification; finishDownloading runs after either.
 */
package com.torleno.islearn.feature_downloader.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader.domain.notification.DownloadNotificationFactory
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter
import com.torleno.islearn.feature_downloader.domain.notification.Progress
import com.torleno.islearn.feature_downloader.domain.useCases.CancelDownloadingUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.DownloadAllUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.FinishDownloadingUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.ShowCompletionNotificationsUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Fetches the queued files one after another, showing the progress in a notification, and tells
 * how the downloads ended. Stopping the work cancels what is left.
 */
class DownloadWorker(
    private val notificationFactory: DownloadNotificationFactory,
    private val taskCounter: DownloadingTaskCounter,
    private val downloadAll: DownloadAllUseCase,
    private val finishDownloading: FinishDownloadingUseCase,
    private val showCompletionNotifications: ShowCompletionNotificationsUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val cancelDownloading: CancelDownloadingUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(coroutineContextProvider.io) {
        // launchIn(this) makes the collector a child of the withContext scope, which waits for its
        // children, so it is cancelled in the finally block below.
        val progressJob = taskCounter.updateProgressFlow
            .onEach { progress -> setProgressNotification(progress) }
            .launchIn(this)
        // The current progress is shown once before any download, so the notification does not
        // wait for the first flow update.
        setProgressNotification(taskCounter.progress)
        try {
            downloadAll { isStopped }
        } catch (e: Exception) {
            // A failure is logged and not rethrown, so the stop or completion step and
            // finishDownloading below still run.
            analyticsLogger.log(e)
        } finally {
            progressJob.cancel()
        }
        // A stop during downloading leaves keys queued; they are cancelled here instead of being
        // reported as completed.
        if (isStopped) {
            cancelDownloading()
        } else {
            showCompletionNotifications()
        }
        finishDownloading()
        Result.success()
    }

    private suspend fun setProgressNotification(progress: Progress) {
        try {
            setForeground(ForegroundInfo(NOTIFICATION_ID, notificationFactory.createDownloadNotification(progress, id)))
        } catch (e: IllegalStateException) {
            // When setForeground throws IllegalStateException it is only logged, and downloading
            // goes on without that update.
            analyticsLogger.log(e)
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 4213
    }
}
