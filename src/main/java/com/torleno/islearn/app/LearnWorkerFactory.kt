/*
 * Builds DownloadWorker instances for WorkManager by hand. Dependencies come from the downloader
 * component and the app component each time a worker is created. Any other worker class name
 * returns null.
 */
package com.torleno.islearn.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.feature_downloader.di.IDownloaderComponent
import com.torleno.islearn.feature_downloader.domain.DownloadWorker
import com.torleno.islearn.feature_downloader.domain.notification.DownloadNotificationFactory
import com.torleno.islearn.feature_downloader.domain.useCases.CancelDownloadingUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.DownloadAllUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.FinishDownloadingUseCase
import com.torleno.islearn.feature_downloader.domain.useCases.ShowCompletionNotificationsUseCase

class LearnWorkerFactory : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Compares the fully qualified class name stored in the work request. If the class is
        // renamed or moved, the names no longer match and this branch is skipped.
        if (workerClassName == DownloadWorker::class.java.name) {
            // One notification factory is shared by the worker and the completion-notification use
            // case, so both build their notifications the same way.
            val notificationFactory = DownloadNotificationFactory(
                appContext,
                R.drawable.ic_push_notification
            )
            // The use cases are built fresh for each worker. Whether taskCounter and downloadQueue
            // are the same object in every use case depends on what
            // IDownloaderComponent.getInstance() returns.
            return DownloadWorker(
                notificationFactory,
                IDownloaderComponent.getInstance().taskCounter,
                DownloadAllUseCase(
                    IDownloaderComponent.getInstance().downloadQueue,
                    IDownloaderComponent.getInstance().fileRepository,
                    IDownloaderComponent.getInstance().taskCounter,
                    IDownloaderComponent.getInstance().downloadStorage,
                    AppComponent.get().analyticsLogger
                ),
                FinishDownloadingUseCase(
                    IDownloaderComponent.getInstance().taskCounter,
                    IDownloaderComponent.getInstance().downloadQueue
                ),
                ShowCompletionNotificationsUseCase(
                    notificationFactory,
                    IDownloaderComponent.getInstance().taskCounter
                ),
                CoroutineContextProvider.default(),
                CancelDownloadingUseCase(
                    IDownloaderComponent.getInstance().downloadQueue,
                    IDownloaderComponent.getInstance().downloader,
                    AppComponent.get().analyticsLogger
                ),
                AppComponent.get().analyticsLogger,
                appContext,
                workerParameters
            )
        }

        // Returning null makes WorkManager fall back to its default factory, which creates the
        // worker by reflection.
        return null
    }
}
