/*
 * Drives a homework content screen: it loads the content item (syncing it first when asked), keeps
 * it and its attachments current through observers, and sends every change to a presenter. State
 * lives in four observable properties whose setters forward each new value, and the presenter
 * setter replays all four so a late-attached presenter catches up. Attachments are opened through
 * a file request whose listener reports progress and records view statistics, while downloads,
 * cancels and deletes are queued on the downloader. onOpen creates the subscriptions that close
 * later releases.
 */
package com.torleno.islearn.contentinfo.domain.homework

import com.torleno.islearn.contentinfo.analytics.logHomeworkInfoOpenEvent
import com.torleno.islearn.contentinfo.domain.ContentObservable
import com.torleno.islearn.contentinfo.domain.SyncContentUseCase
import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentUseCase
import com.torleno.islearn.contentinfo.presentation.homework.IHomeworkInfoPresenter
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.FileKey
import com.torleno.islearn.corecontent.domain.downloader.IDownloader
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.file.IContentFileRepository
import com.torleno.islearn.corecontent.domain.homework.AttachmentLinkType
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.repository.TaskType
import com.torleno.islearn.corecontent.repository.downloader.DownloadQueueTask
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.corecontent.utils.IDownloadFileListener2
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.content.ContentSecurityScheme
import java.io.File
import kotlin.properties.Delegates

class HomeworkInfoUseCase(
    private val contentInfo: ContentLaunchInfo,
    private val accountProvider: IAccountInfoProvider,
    private val launchContentUseCase: ILaunchContentUseCase,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val homeworkStorage: ILocalHomeworkStorage,
    private val homeworkGateway: IHomeworkGateway,
    private val statisticRepository: IStatisticsRepository,
    private val fileRepository: IContentFileRepository,
    private val downloader: IDownloader,
    private val analyticsLogger: IAnalyticsLogger
) : IHomeworkInfoUseCase {
    /**
     * Falls back to -1 when the launch info has no course, e.g. courseId null gives -1; local
     * storage lookups use this value, while ItemKey and gateway calls get the nullable courseId
     * directly.
     */
    private val mCourseId: Long
        get() {
            val courseId = contentInfo.courseId
            return courseId ?: -1
        }

    /**
     * Pushes the current item, assignment flag, attachments and progress to the new presenter,
     * then hands the same value, null included, to the launch use case as its main, progress and
     * error presenter.
     */
    var presenter: IHomeworkInfoPresenter? = null
        set(value) {
            field = value
            value?.updateUserContentItem(mContentItem)
            value?.updateCatalogAssignment(mIsAssigned)
            value?.updateAttachments(mAttachments)
            value?.updateProgress(mTaskProgress)

            launchContentUseCase.setPresenter(value)
            launchContentUseCase.setProgressPresenter(value)
            launchContentUseCase.setErrorPresenter(value)
        }

    /**
     * Each delegate forwards every assignment to the presenter, even an unchanged value, so
     * writing these fields is how the screen is refreshed.
     */
    private var mContentItem: BaseContentItem? by Delegates.observable(null) { _, _, item ->
        presenter?.updateUserContentItem(item)
    }
    /**
     * Starts true for content not opened from the catalog; for catalog content it stays false
     * until a catalog update reports the item as already assigned.
     */
    private var mIsAssigned: Boolean by Delegates.observable(!contentInfo.fromCatalog) { _, _, isAssigned ->
        presenter?.updateCatalogAssignment(isAssigned)
    }
    private var mAttachments: List<Attachment> by Delegates.observable(emptyList()) { _, _, attachments ->
        presenter?.updateAttachments(attachments)
    }
    private var mTaskProgress: LoadingProgressData? by Delegates.observable(null) { _, _, progress ->
        presenter?.updateProgress(progress)
    }

    /**
     * Both are created in onOpenContent and unsubscribed in close.
     */
    private var mContentObservable: ContentObservable? = null
    private var mAttachmentsObservable: AttachmentsObservable? = null
    /**
     * Most recently started open task; set in onStart so a newer request can cancel the older one.
     */
    private var mOpenAttachmentTask: OpenAttachmentTask? = null

    /**
     * With needToSync the sync use case gets onOpenContent as its callback; otherwise the item is
     * read straight from the repository and passed on.
     */
    override fun onOpen() {
        if (contentInfo.needToSync) {
            SyncContentUseCase(contentRepository, catalogRepository).invoke(
                contentInfo.contentId,
                contentInfo.courseId,
                contentInfo.fromCatalog,
                ::onOpenContent
            )
        } else {
            val contentItem = contentRepository.getContentItem(contentInfo.contentId, contentInfo.courseId)
            onOpenContent(contentItem)
        }
    }

    override fun makeAttempt() {
        // The supplier yields null while no content item has been loaded, and contentInfo once one
        // has.
        launchContentUseCase.launchContent {
            if (mContentItem == null) null
            else contentInfo
        }
    }

    override fun openAttachment(id: Long) {
        val attachment = homeworkStorage.getAttachment(id, mCourseId)
        val fileId = attachment?.fileId
        // A missing attachment or one without a file id clears progress and reports
        // FILE_STORAGE_ERROR.
        if (fileId == null) {
            presenter?.updateProgress(null)
            presenter?.showError(DomainError.FILE_STORAGE_ERROR)
            return
        }
        try {
            val fileKey = FileKey(FileType.ATTACHMENT, fileId)
            val openAttachmentTask = OpenAttachmentTask()
            // The URL is null unless the account uses expirable URLs, so the file repository then
            // gets no download address.
            val downloadUrl = getAttachmentUrl(fileId)
            fileRepository.requestOfflineFile(fileKey, "open_attach", downloadUrl, openAttachmentTask)
        } catch (ex: Exception) {
            ex.printStackTrace()
            presenter?.updateProgress(null)
        }
    }

    /**
     * Returns a freshly requested URL only under USING_EXPIRABLE_URL; any exception, including
     * from the gateway, is printed and yields null.
     */
    private fun getAttachmentUrl(id: Long): String? {
        try {
            accountProvider.options.run {
                if (contentSecurityScheme === ContentSecurityScheme.USING_EXPIRABLE_URL) {
                    return homeworkGateway.getAttachmentUrl(accountProvider.account, id, contentInfo.courseId).url
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Toggles the attachment: a downloaded one is queued for deletion, any other state is checked
     * against download requirements and queued for download. An unknown id returns silently.
     */
    override fun downloadAttachment(id: Long) {
        try {
            val attachment = homeworkStorage.getAttachment(id, mCourseId) ?: return
            val itemKey = ItemKey(ItemType.ATTACHMENT, id, contentInfo.courseId)
            if (attachment.loadingState === LoadingState.DOWNLOADED) {
                downloader.addTask(DownloadQueueTask(itemKey, TaskType.DELETE, true))
            } else {
                downloader.checkDownloadRequirements(itemKey, false)
                downloader.addTask(DownloadQueueTask(itemKey, TaskType.DOWNLOAD, true))
            }
        } catch (e: DownloadServiceException) {
            presenter?.showError(e.error)
        } catch (ex: Exception) {
            presenter?.showError(DomainError.FILE_STORAGE_ERROR)
        }
    }

    /**
     * Only flags the listener through isCancelled; clearing mTaskProgress hides the progress at
     * once.
     */
    override fun stopOpenAttachment() {
        mOpenAttachmentTask?.setCancelled(true)
        mTaskProgress = null
    }

    /**
     * Download failures map the same way as in downloadAttachment: the downloader's error if
     * given, else FILE_STORAGE_ERROR.
     */
    override fun download() {
        try {
            downloader.addDownloadTask(contentInfo.toItemKey(), false, true)
        } catch (e: DownloadServiceException) {
            presenter?.showError(e.error)
        } catch (ex: Exception) {
            presenter?.showError(DomainError.FILE_STORAGE_ERROR)
        }
    }

    override fun stopDownload() {
        downloader.addTask(DownloadQueueTask(contentInfo.toItemKey(), TaskType.CANCEL, true))
    }

    override fun delete() {
        downloader.addTask(DownloadQueueTask(contentInfo.toItemKey(), TaskType.DELETE, true))
    }

    /**
     * Leaves the presenter attached; only the content and attachment subscriptions are released.
     */
    override fun close() {
        mContentObservable?.unsubscribe()
        mAttachmentsObservable?.unsubscribe()
    }

    private fun onOpenContent(contentItem: UserContentItem?) {
        // A null item stops here, so no observers are created and no analytics event is logged.
        if (contentItem == null) {
            presenter?.showError(DomainError.CONTENT_NOT_FOUND)
            return
        }

        // Set before the observers exist, so the presenter sees the loaded item first.
        mContentItem = contentItem

        val contentObservable = ContentItemObserver()
        mContentObservable = ContentObservable(contentRepository, catalogRepository, contentInfo, contentObservable)
        // Attachments linked to this content are queried with mCourseId, so a missing course uses
        // -1.
        val attachmentsObservable = homeworkStorage.getAttachmentsObservable(
            contentInfo.contentId,
            mCourseId,
            AttachmentLinkType.CONTENT
        )
        val mAttachmentsObserver = AttachmentsObserver()
        mAttachmentsObservable = AttachmentsObservable(attachmentsObservable, contentInfo.contentId, mAttachmentsObserver)

        logHomeworkInfoOpenEvent(analyticsLogger)
    }

    private inner class ContentItemObserver : ContentObservable.IObserver {

        override fun updateUserContentItem(item: UserContentItem) {
            mContentItem = item
        }

        /**
         * The flag is written before the item, so the presenter gets updateCatalogAssignment
         * before updateUserContentItem.
         */
        override fun updateCatalogCategoryItem(item: CatalogCategoryItem) {
            mIsAssigned = item.isAlreadyAssigned
            mContentItem = item
        }
    }

    private inner class AttachmentsObserver : AttachmentsObservable.IObserver {
        override fun updateAttachments(attachments: List<Attachment>) {
            mAttachments = attachments
        }
    }

    /**
     * Listener for one attachment open request; its cancel flag is read by the file repository
     * through isCancelled.
     */
    private inner class OpenAttachmentTask : IDownloadFileListener2 {
        private var cancelled = false

        override fun isCancelled() = cancelled

        fun setCancelled(value: Boolean) {
            cancelled = value
        }

        /**
         * Cancels whichever open request was running, registers this one, and shows progress
         * starting at 0 of 0.
         */
        override fun onStart() {
            mOpenAttachmentTask?.setCancelled(true)

            mOpenAttachmentTask = this
            mTaskProgress = LoadingProgressData.newDownloadSingleFileData(0, 0)
        }

        /**
         * Each callback replaces the progress value, e.g. 512 of 2048 bytes produces a new
         * single-file progress with those numbers.
         */
        override fun onProgress(current: Long, total: Long) {
            mTaskProgress = LoadingProgressData.newDownloadSingleFileData(current, total)
        }

        /**
         * Opens the file by canonical path, records an OFFICE view for the homework content
         * locally, then asks for server statistics to be updated before clearing progress.
         */
        override fun onComplete(file: File) {
            presenter?.openFile(file.canonicalPath)
            statisticRepository.newViewStatistics(contentInfo.contentId, contentInfo.courseId, StatisticsType.OFFICE)
            statisticRepository.updateServerStatistics(contentInfo.contentId, contentInfo.courseId)

            mTaskProgress = null
        }

        /**
         * Errors reach the presenter and clear progress, so the progress indicator does not stay
         * visible after a failed open.
         */
        override fun onError(error: DomainError) {
            presenter?.showError(error)
            mTaskProgress = null
        }
    }
}
