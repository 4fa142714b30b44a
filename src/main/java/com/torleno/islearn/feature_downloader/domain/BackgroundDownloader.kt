/*
 * Starts, cancels and removes downloads of item trees. addDownloadTask checks the network and the
 * storage's limits, records the manual flag and calls download, which registers the item with the
 * engine, counts a tree root in the task counter, walks the tree to put each leaf that is not yet
 * downloaded into DownloadQueue, and enqueues the single unique DownloadWorker job. Cancel and
 * delete walk the same tree through downloadStorage.getItemChildren, removing queued keys and
 * cancelling file transfers before the engine and the counter are told.
 */
package com.torleno.islearn.feature_downloader.domain

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine
import com.torleno.islearn.feature_downloader_api.IFileRepository
import com.torleno.islearn.feature_downloader_api.domain.DownloadServiceException
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Queues the files of an item and has DownloadWorker fetch them in the background; cancelling and
 * deleting take effect at once.
 */
@FeatureScope
class BackgroundDownloader @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val contentStorage: ILocalStorage,
    localContentStorage: ILocalContentStorage,
    private val downloaderEngine: IDownloaderEngine,
    private val applicationContext: Context,
    private val fileRepository: IFileRepository,
    private val downloadStorage: IDownloadStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val taskCounter: DownloadingTaskCounter,
    private val downloadQueue: DownloadQueue,
) : IDownloader {

    override fun checkDownloadRequirements(key: ItemKey, checkSizeLimit: Boolean) {
        if (networkStateProvider.isOffline) {
            throw DownloadServiceException(DomainError.NO_INTERNET)
        }
        // With checkSizeLimit the threshold is WARNING_FILE_SIZE, 500 MiB or 524,288,000 bytes;
        // without it the storage gets 0.
        downloadStorage.checkDownloadRequirements(key, if (checkSizeLimit) WARNING_FILE_SIZE else 0)
    }

    /**
     * The checks run first, so a throw leaves the manual flag unset and nothing queued.
     */
    override fun addDownloadTask(key: ItemKey, checkFileSizeLimit: Boolean, manual: Boolean) {
        checkDownloadRequirements(key, checkFileSizeLimit)
        downloadStorage.setManualDownload(key, manual)
        download(key, parentIsDir = false, isTreeRoot = true)
    }

    override fun download(itemKey: ItemKey, parentIsDir: Boolean, isTreeRoot: Boolean) {
        downloaderEngine.addToDownload(itemKey)
        // Only a tree root is counted, so each addDownloadTask counts once however deep its tree
        // is.
        if (isTreeRoot) {
            taskCounter.onAddToDownload(itemKey)
        }
        queueFiles(itemKey)
        // KEEP leaves a job named WORK_NAME in place while it is pending or running, so further
        // calls then add no second worker.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(DownloadWorker::class.java),
        )
    }

    /**
     * Files are the leaves of an item's tree; a downloaded one is left out.
     */
    private fun queueFiles(key: ItemKey) {
        // For example, an item with two children holding two files each queues up to four leaf
        // keys, skipping any already DOWNLOADED; an item with no children is queued itself.
        val children = downloadStorage.getItemChildren(key)
        if (children.isEmpty()) {
            if (downloadStorage.getItemLoadingState(key) != LoadingState.DOWNLOADED) {
                downloadQueue.add(key)
            }
        } else {
            children.forEach(::queueFiles)
        }
    }

    override fun cancelDownloading(key: ItemKey) {
        cancelFiles(key)
        downloaderEngine.cancelDownloading(key)
        taskCounter.onCancel(key)
    }

    override fun deleteDownloaded(key: ItemKey) {
        cancelFiles(key)
        downloaderEngine.deleteDownloaded(key)
        taskCounter.onCancel(key)
        // File deletion comes last, after the tree's queued keys and transfers are cancelled.
        deleteFiles(key)
    }

    private fun cancelFiles(key: ItemKey) {
        downloadQueue.remove(key)
        // A failed cancel is logged and the walk still goes on to the children.
        try {
            fileRepository.cancelDownload(key)
        } catch (e: Exception) {
            analyticsLogger.log(e)
        }
        downloadStorage.getItemChildren(key).forEach(::cancelFiles)
    }

    /**
     * Children's files go first, then the item's own.
     */
    private fun deleteFiles(key: ItemKey) {
        downloadStorage.getItemChildren(key).forEach(::deleteFiles)
        contentStorage.deleteItemFiles(key, manual = true)
    }

    companion object {
        const val WORK_NAME = "content_download"
        private const val WARNING_FILE_SIZE = 500L * 1024 * 1024
    }
}
