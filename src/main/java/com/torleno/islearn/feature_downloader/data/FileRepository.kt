/*
 * Downloads the files behind content items and attachments into local storage, and also fetches
 * single files on request. downloadContent sends an item key to the attachment or content path.
 * Each path works out a download URL and the file's download data, then calls the private
 * requestOfflineFile, which returns a file already stored and otherwise passes the data to
 * FileDownloader along with a listener that reports back. While a content zip is being prepared,
 * its server task id is kept in mPrepareTaskIds so that cancelDownload, running on another thread,
 * can cancel it. The remaining public methods hand their work straight to IDownloaderEngine.
 */
package com.torleno.islearn.feature_downloader.data

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader.data.listeners.DownloadContentFileListener
import com.torleno.islearn.feature_downloader.data.listeners.DownloadItemFileListener
import com.torleno.islearn.feature_downloader.data.listeners.DownloadStoredFileListener
import com.torleno.islearn.feature_downloader.domain.toTag
import com.torleno.islearn.feature_downloader_api.IDownloadFileListener2
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine
import com.torleno.islearn.feature_downloader_api.IFileRepository
import com.torleno.islearn.feature_downloader_api.domain.DownloadFileData
import com.torleno.islearn.feature_downloader_api.domain.DownloadServiceException
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_downloader_api.domain.FileName
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Fetches the files of content, attachments and certificates into local storage. Content that the
 * server must pack first (NEED_TO_PREPARE_DOWNLOAD) is asked for as a task whose status is polled
 * until its archive is ready.
 */
@FeatureScope
class FileRepository @Inject constructor(
    private val fileStorage: ILocalFilesStorage,
    private val downloadStorage: DownloadStorage,
    private val downloaderEngine: IDownloaderEngine,
    private val contentStorage: ILocalContentStorage,
    private val contentGateway: IContentGateway,
    private val homeworkGateway: IHomeworkGateway,
    private val analyticsLogger: IAnalyticsLogger,
) : IFileRepository {

    /**
     * Handed to every DownloadItemFileListener and DownloadContentFileListener made here, so all
     * item downloads share one progress processor.
     */
    private val mDownloadItemProgressUpdater = CommandProcessor<ItemKey>()
    /**
     * Handed to every DownloadStoredFileListener, so all downloads of stored files share this
     * processor.
     */
    private val mDownloadFileProgressUpdater = CommandProcessor<FileKey>()

    /**
     * Server tasks packing content for download, by content id, while they are polled.
     */
    private val mPrepareTaskIds = ConcurrentHashMap<Long, Long>()

    /**
     * Passes no URL and no ready-made data, so the download data comes only from file storage.
     */
    override fun requestOfflineFile(
        key: FileKey,
        tag: String,
        listener: IDownloadFileListener,
        isCancelled: () -> Boolean
    ) {
        requestOfflineFile(key, tag, null, listener, isCancelled, null)
    }

    /**
     * The path every download takes. The data passed in wins over a lookup in storage, and a
     * non-blank downloadUrl then replaces the URL inside that data. For example, an attachment
     * passes null data and a URL: storage builds the data, and the data is then copied with the
     * attachment URL.
     */
    private fun requestOfflineFile(
        key: FileKey,
        tag: String,
        downloadUrl: String?,
        listener: IDownloadFileListener,
        isCancelled: () -> Boolean,
        downloadFileData: DownloadFileData?
    ) {
        // onStart fires before any check, so a listener sees it even when the file is already
        // stored or the lookup fails.
        listener.onStart()

        val storedPath = fileStorage.getExistingFilename(key)
        // A file that is already stored completes at once, and nothing is downloaded.
        if (storedPath != null) {
            listener.onComplete(File(storedPath))
            return
        }

        var actualDownloadFileData = downloadFileData ?: fileStorage.getDownloadFileData(key, tag, downloadUrl)
        if (actualDownloadFileData == null) {
            listener.onError(DomainError.FILE_STORAGE_ERROR)
            return
        }

        if (!downloadUrl.isNullOrBlank()) {
            // copy's first argument is the URL, the same position DownloadFileData's constructor
            // takes it in downloadAndOpenFile.
            actualDownloadFileData = actualDownloadFileData.copy(downloadUrl)
        }

        // The stored-file listener gets the key and the final data, so it can finish the file in
        // fileStorage and report to the caller.
        FileDownloader.download(
            actualDownloadFileData,
            isCancelled,
            DownloadStoredFileListener(
                mDownloadFileProgressUpdater,
                key, actualDownloadFileData, fileStorage, listener, analyticsLogger
            )
        )
    }

    /**
     * Lets an IDownloadFileListener2 take part in the shared path. Once the caller reports that it
     * is cancelled, progress, completion and errors are dropped. onStart is always passed on.
     */
    override fun requestOfflineFile(
        contentId: Long,
        courseId: Long?,
        tag: String,
        listener: IDownloadFileListener2
    ) {
        val downloadItemFileListener = object : IDownloadFileListener {
            override fun onStart() {
                listener.onStart()
            }

            override fun onProgress(downloaded: Long, total: Long) {
                if (!listener.isCancelled()) {
                    listener.onProgress(downloaded, total)
                }
            }

            override fun onComplete(file: File) {
                if (!listener.isCancelled()) {
                    listener.onComplete(file)
                }
            }

            override fun onError(error: DomainError) {
                if (!listener.isCancelled()) {
                    listener.onError(error)
                }
            }

        }
        // The content file's data is built from the content URL of the stored item, so a document
        // that was never downloaded can be fetched too. The file is the one a full download of
        // the item would store.
        val key = FileKey(FileType.CONTENT, contentId)
        val itemKey = ItemKey(ItemType.CONTENT, contentId, null)
        // A blank stored URL becomes null so that it never replaces a URL. A non-blank one is
        // switched to https.
        val contentUrl = downloadStorage.getDownloadUrl(itemKey).takeIf { it.isNotBlank() }?.forceHttps()
        // Storage data comes first, and data built from the content URL is the fallback. If both
        // are null, requestOfflineFile looks in storage again with the same URL and reports
        // FILE_STORAGE_ERROR if that also gives nothing.
        val downloadFileData = fileStorage.getDownloadFileData(key, tag, contentUrl)
            ?: contentUrl?.let { downloadStorage.getContentItemDownloadFileData(itemKey, it) }
        requestOfflineFile(
            key,
            tag,
            contentUrl,
            downloadItemFileListener,
            { listener.isCancelled() },
            downloadFileData
        )
    }

    /**
     * Removes only the stored file. The engine's record of the item is not changed here.
     */
    override fun delete(key: FileKey) {
        fileStorage.deleteStoredFile(key)
    }

    override fun downloadContent(itemKey: ItemKey, isCancelled: () -> Boolean) {
        // Item types other than ATTACHMENT and CONTENT are ignored without telling the engine.
        when (itemKey.type) {
            ItemType.ATTACHMENT -> downloadAttachment(itemKey, isCancelled)
            ItemType.CONTENT -> downloadContentItem(itemKey, isCancelled)
            else -> {}
        }
    }

    override fun cancelDownload(itemKey: ItemKey) {
        if (itemKey.type == ItemType.CONTENT) {
            // remove gives back null once polling has finished or was never started, so a server
            // task is cancelled only while it is still being prepared.
            mPrepareTaskIds.remove(itemKey.itemId)?.let { taskId ->
                contentGateway.cancelDownloadContent(taskId)
            }
        }
        // The local transfer is cancelled by tag for every item type, whether or not a server task
        // existed.
        FileDownloader.cancelDownloadFile(itemKey.toTag())
    }

    private fun downloadAttachment(itemKey: ItemKey, isCanceled: () -> Boolean) {
        val fileId = downloadStorage.getAttachmentFileId(itemKey.itemId)

        // A file id of -1 is taken to mean the attachment has no file, and the item fails without
        // any request being made.
        if (fileId == -1L) {
            downloaderEngine.downloadFailed(itemKey)
        } else {
            // The attachment URL is asked for afresh on each download, and it replaces the URL in
            // the data built by storage.
            requestOfflineFile(
                FileKey(FileType.ATTACHMENT, fileId),
                itemKey.toTag(),
                getAttachmentDownloadUrl(fileId, itemKey.lpId),
                DownloadItemFileListener(
                    mDownloadItemProgressUpdater,
                    downloaderEngine, itemKey
                ),
                isCanceled,
                null
            )
        }
    }

    private fun downloadContentItem(itemKey: ItemKey, isCanceled: () -> Boolean) {
        // A missing item skips both checks below and still tries to download.
        val loadingItem: UserContentItem? = contentStorage.getContentItem(itemKey.itemId, null)

        if (loadingItem != null) {
            if (loadingItem.loadingState == LoadingState.DOWNLOADED) {
                // An item that is already downloaded is reported complete with its stored size,
                // and no URL is fetched.
                downloaderEngine.downloadComplete(itemKey, loadingItem.size)
                return
            }

            if (!loadingItem.downloadable) {
                throw DownloadServiceException(DomainError.NOT_DOWNLOADABLE)
            }
        }

        // This can block for a long time while the server prepares a zip, and it may throw.
        val downloadUrl = getDownloadUrl(itemKey, isCanceled)

        // A blank URL counts as failure, including a blank URL that comes back from a finished zip
        // task.
        if (downloadUrl.isBlank()) {
            downloaderEngine.downloadFailed(itemKey)
        } else {
            // The URL travels inside the data built by downloadStorage, so null is passed to stop
            // any override.
            requestOfflineFile(
                FileKey(FileType.CONTENT, itemKey.itemId),
                itemKey.toTag(),
                null,
                DownloadContentFileListener(
                    itemKey,
                    mDownloadItemProgressUpdater,
                    downloaderEngine,
                    downloadStorage,
                    isCanceled
                ),
                isCanceled,
                downloadStorage.getContentItemDownloadFileData(itemKey, downloadUrl)
            )
        }
    }

    private fun getDownloadUrl(itemKey: ItemKey, isCanceled: () -> Boolean): String {
        // This is false when the item is not in storage, and then the stored URL is used.
        val needsPrepareZipDownload = itemKey.type == ItemType.CONTENT &&
            contentStorage.getContentItem(itemKey.itemId, null)?.type?.value in ContentItemType.NEED_TO_PREPARE_DOWNLOAD

        try {
            return if (needsPrepareZipDownload) {
                getContentZipDownloadUrl(isCanceled, itemKey)
            } else {
                getContentDownloadUrl(itemKey)
            }
        } catch (exception: Exception) {
            // Every exception is reported to the engine as a failure before it goes back to the
            // caller.
            exception.printStackTrace()
            downloaderEngine.downloadFailed(itemKey)

            // Errors from this service, such as TASK_CANCELED, keep their own error. All others
            // reach the throw below as FILE_DOWNLOAD_FAILED.
            if (exception is DownloadServiceException) {
                throw exception
            }
        }
        throw DownloadServiceException(DomainError.FILE_DOWNLOAD_FAILED)
    }

    /**
     * Creates a server task, waits once, then polls in a loop that has no attempt limit, checking
     * for cancellation before each wait. With the 5-second period, the first status request comes
     * after at least 10 s and the later ones every 5 s after that.
     */
    private fun getContentZipDownloadUrl(isCanceled: () -> Boolean, itemKey: ItemKey): String {
        val prepareTaskResult = contentGateway.getPrepareDownloadContentTask(
            itemKey.lpId,
            itemKey.itemId
        )
        // Checked before the id is stored, so a task cancelled at this point is never recorded.
        if (isCanceled()) throw DownloadServiceException(DomainError.TASK_CANCELED)
        // Kept so that cancelDownload can cancel this task on the server while polling is still
        // going on.
        mPrepareTaskIds[itemKey.itemId] = prepareTaskResult.id
        Thread.sleep(WAIT_FOR_PREPARE_TIMER_PERIOD)

        while (true) {
            if (isCanceled()) throw DownloadServiceException(DomainError.TASK_CANCELED)
            Thread.sleep(WAIT_FOR_PREPARE_TIMER_PERIOD)
            val status =
                contentGateway.getDownloadContentStatus(prepareTaskResult.id)
            if (status.status == 0 || status.status == 1) {
                // we are still waiting for preparing task,
                // so we may continue the cycle
                continue
            }
            // The task is forgotten on every finishing status, whether or not a URL came back.
            mPrepareTaskIds.remove(itemKey.itemId)
            // A non-blank URL is switched to https. A blank one is returned as it is, and
            // downloadContentItem then treats it as a failure.
            return status.downloadUrl.takeIf { it.isNotBlank() }
                ?.forceHttps() ?: status.downloadUrl
        }
    }

    private fun getContentDownloadUrl(itemKey: ItemKey): String = downloadStorage.getDownloadUrl(itemKey)

    private fun getAttachmentDownloadUrl(id: Long, learningPathId: Long?): String =
        homeworkGateway.getAttachmentUrl(id, learningPathId).url

    /**
     * These three calls only pass the key to the engine, which schedules, deletes or cancels the
     * download.
     */
    override fun addDownloadItem(key: ItemKey) {
        downloaderEngine.addToDownload(key)
    }

    override fun deleteDownloaded(key: ItemKey) {
        downloaderEngine.deleteDownloaded(key)
    }

    override fun cancelDownloading(key: ItemKey) {
        downloaderEngine.cancelDownloading(key)
    }

    override fun downloadAndOpenFile(
        fileName: FileName,
        downloadUrl: String,
        listener: IDownloadFileListener
    ) {
        // Skips the stored-file check and the repository's listeners. Every call shares the tag
        // "openAttach", and the URL is switched to https first.
        FileDownloader.downloadAsync(
            DownloadFileData(downloadUrl.forceHttps(), fileName.dirPath, fileName.fileName, "openAttach"),
            listener
        )
    }

    companion object {

        /**
         * Milliseconds. Each wait in getContentZipDownloadUrl uses it, once before the loop and
         * once on every pass.
         */
        private const val WAIT_FOR_PREPARE_TIMER_PERIOD: Long = 5000
    }
}
