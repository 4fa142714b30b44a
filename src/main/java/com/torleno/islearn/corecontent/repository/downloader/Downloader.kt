/*
 * Turns download, cancel and delete commands for content items into background jobs and
 * file-storage changes. addTask drops commands that do not fit the item's current loading state,
 * shows the expected UI state at once, then drains the command queue. Draining records each
 * command in the file repository and walks the item's child tree; at each leaf it enqueues a
 * DownloadJob, cancels that leaf's jobs, or cancels them and deletes its files. Two atomic flags
 * let only one caller drain at a time while later additions still get handled.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.TagConstraint
import com.torleno.islearn.corecontent.commandQueue.ResetQueue
import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.downloader.IDownloader
import com.torleno.islearn.corecontent.domain.file.IFileRepository
import com.torleno.islearn.corecontent.repository.TaskType
import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloadStorage
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.consts.SHOW_PROGRESS_STATE
import com.torleno.islearn.coreremote.consts.ConnectionType
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.repository.downloader.jobs.DownloadJob

import java.util.concurrent.atomic.AtomicBoolean

class Downloader(
    private val networkStateProvider: INetworkStateProvider,
    private val localStorage: ILocalStorage,
    private val contentStorage: ILocalContentStorage,
    private val fileRepository: IFileRepository,
    private val downloadStorage: IDownloadStorage,
    private val jobManagerFactory: () -> JobManager
) : IDownloader {

    /**
     * Set by start(); while it is null, every job add or cancel below is skipped.
     */
    private var mJobManager: JobManager? = null
    private val mDownloadCommandQueue = ResetQueue<ItemKey, TaskType>()
    /**
     * True while one caller is draining the queue; it is claimed with compareAndSet, so only one
     * drain runs at a time.
     */
    private val mQueueProcessing = AtomicBoolean(false)
    /**
     * Set on every add, so the draining caller loops again if new commands arrived after it
     * started.
     */
    private val mQueueChanged = AtomicBoolean(false)

    override fun start() {
        if (mJobManager == null) {
            mJobManager = jobManagerFactory.invoke()
        }
    }

    /**
     * The UI state is set before processing, so the item shows QUEUED or IDLE even while another
     * caller is still draining.
     */
    override fun addTask(task: DownloadQueueTask) {
        if (canAddTask(task)) {
            mDownloadCommandQueue.add(task.itemKey, task.taskType)
            downloadStorage.updateUiDownloadState(
                key = toDownloadItemKey(task.itemKey),
                downloadState = when (task.taskType) {
                    TaskType.CANCEL, TaskType.DELETE -> LoadingState.IDLE
                    TaskType.DOWNLOAD -> LoadingState.QUEUED
                }
            )
            downloadStorage.setManualDownload(
                key = task.itemKey,
                manualDownload = task.manual
            )
            startProcessQueue()
        }
    }

    override fun cancelAllDownloadRequests() {
        // Cancels, in the background, every job carrying this fixed tag, unlike the per-item
        // cancels, which use itemKey.toTag().
        mJobManager?.cancelJobsInBackground(null, TagConstraint.ANY, "cd")
    }

    override fun addDownloadTask(key: ItemKey, checkFileSizeLimit: Boolean, manual: Boolean) {
        checkDownloadRequirements(key, checkFileSizeLimit)
        addTask(DownloadQueueTask(key, TaskType.DOWNLOAD, manual))
    }

    override fun checkDownloadRequirements(key: ItemKey, checkSizeLimit: Boolean) {
        // Example: on mobile data the warning limit is 100 * 1024 * 1024 = 104,857,600 bytes; on
        // Wi-Fi or other connections it is 524,288,000 bytes.
        val maxSizeLimit = when (networkStateProvider.connectionType) {
            ConnectionType.WIFI,
            ConnectionType.OTHER -> WIFI_WARNING_FILE_SIZE

            ConnectionType.MOBILE_DATA -> MOBILE_DATA_WARNING_FILE_SIZE

            ConnectionType.OFFLINE -> throw DownloadServiceException(DomainError.NO_INTERNET)
        }
        downloadStorage.checkDownloadRequirements(
            itemKey = key,
            sizeWarningLimit = if (checkSizeLimit) maxSizeLimit else 0
        )
    }

    private fun startProcessQueue() {
        mQueueChanged.set(true)
        // If compareAndSet fails, another caller is draining and will pick up this command through
        // mQueueChanged; if it succeeds, the loop repeats as long as commands were added during
        // the drain.
        while (mQueueChanged.get() && mQueueProcessing.compareAndSet(false, true)) {
            processQueue()
        }
    }

    private fun processQueue() {
        mQueueProcessing.set(true)
        try {
            // The flag is cleared before polling, so a command added mid-drain is either polled
            // here or sets the flag again and triggers another pass.
            mQueueChanged.set(false)
            var entry = mDownloadCommandQueue.poll()
            while (entry != null) {
                val taskType = entry.value
                val itemKey = entry.key
                updateDownloadStorage(taskType, itemKey)
                startTasks(taskType, itemKey)
                entry = mDownloadCommandQueue.poll()
            }
        } finally {
            mQueueProcessing.set(false)
        }
    }

    /**
     * Download only if the item is not yet DOWNLOADED, cancel only while it is in a progress
     * state, and delete only if it is not IDLE.
     */
    private fun canAddTask(task: DownloadQueueTask): Boolean {
        return when (task.taskType) {
            TaskType.DOWNLOAD -> contentStorage.getLoadingState(task.itemKey) != LoadingState.DOWNLOADED
            TaskType.CANCEL -> contentStorage.getLoadingState(task.itemKey) in SHOW_PROGRESS_STATE
            TaskType.DELETE -> contentStorage.getLoadingState(task.itemKey) != LoadingState.IDLE
        }
    }

    private fun updateDownloadStorage(taskType: TaskType, itemKey: ItemKey) {
        try {
            when (taskType) {
                TaskType.DOWNLOAD -> fileRepository.addDownloadItem(itemKey)
                TaskType.CANCEL -> fileRepository.cancelDownloading(itemKey)
                TaskType.DELETE -> fileRepository.deleteDownloaded(itemKey)
                else -> Unit
            }
        } catch (e: Exception) {
            // Failures are only printed, so the entry still reaches startTasks and the rest of the
            // queue keeps draining.
            e.printStackTrace()
        }
    }

    /**
     * Recurses down the child tree and acts only on leaves; for a download, a DOWNLOADED node is
     * skipped together with its whole subtree. Example: a chapter with three lessons, one of them
     * downloaded, yields two jobs.
     */
    private fun startTasks(taskType: TaskType, itemKey: ItemKey) {
        if (canStartTask(taskType, itemKey)) {
            val itemChildren = downloadStorage.getItemChildren(itemKey)
            if (itemChildren.isEmpty()) {
                startTask(taskType, itemKey)
            } else itemChildren.forEach { startTasks(taskType, it) }
        }
    }

    private fun canStartTask(taskType: TaskType, itemKey: ItemKey): Boolean {
        return when (taskType) {
            TaskType.DOWNLOAD -> contentStorage.getLoadingState(itemKey) != LoadingState.DOWNLOADED
            TaskType.CANCEL, TaskType.DELETE -> true
        }
    }

    private fun startTask(taskType: TaskType, itemKey: ItemKey) {
        when (taskType) {
            TaskType.DOWNLOAD -> tryDownload(itemKey)
            TaskType.CANCEL -> tryCancel(itemKey)
            TaskType.DELETE -> tryRemove(itemKey)
            else -> Unit
        }
    }

    private fun tryDownload(itemKey: ItemKey) {
        try {
            // Checked for each leaf, so if the connection drops mid-traversal only the remaining
            // leaves are marked FAILED.
            if (networkStateProvider.isOffline) {
                throw DownloadServiceException(DomainError.NO_INTERNET)
            }
            mJobManager?.addJobInBackground(DownloadJob(itemKey))
        } catch (e: DownloadServiceException) {
            e.printStackTrace()
            downloadStorage.updateUiDownloadState(toDownloadItemKey(itemKey), LoadingState.FAILED)
        }
    }

    private fun tryCancel(itemKey: ItemKey) {
        cancelDownloadRequest(itemKey)
    }

    private fun tryRemove(itemKey: ItemKey) {
        cancelDownloadRequest(itemKey)
        // Pending jobs for the item are cancelled before its files are deleted, and deletion
        // always passes manualDownload = true.
        removeDownloadedItem(itemKey, manualDownload = true)
    }

    private fun cancelDownloadRequest(itemKey: ItemKey) {
        mJobManager?.cancelJobsInBackground(null, TagConstraint.ANY, itemKey.toTag())
        // Also calls cancelDownload on the repository from FileRepositoryHolder; this is separate
        // from the job cancellation and from the injected fileRepository.
        FileRepositoryHolder.getFileRepository().cancelDownload(itemKey)
    }

    /**
     * Depth-first: the files of all descendants are deleted before the item's own files.
     */
    private fun removeDownloadedItem(itemKey: ItemKey, manualDownload: Boolean) {
        downloadStorage.getItemChildren(itemKey).forEach { children ->
            removeDownloadedItem(children, manualDownload)
        }
        localStorage.deleteItemFiles(itemKey, manualDownload)
    }

    companion object {
        private const val MOBILE_DATA_WARNING_FILE_SIZE = 100L * 1024 * 1024
        private const val WIFI_WARNING_FILE_SIZE = 500L * 1024 * 1024
    }
}
