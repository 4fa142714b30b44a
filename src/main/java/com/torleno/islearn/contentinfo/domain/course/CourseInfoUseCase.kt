/*
 * Runs a course info screen. On open it loads the content item, syncing it first when the launch
 * info asks for that, and hands it to onOpenContent. Learning paths and homework go to their own
 * screens; any other item is kept, watched for updates and logged to analytics. The item, the
 * catalog assignment flag and the download progress are observable properties that push every
 * change to the current presenter, and attaching a presenter replays all three to it. Download,
 * cancel and delete are queued on the downloader under the launch info's item key, and close stops
 * the update subscription.
 */
package com.torleno.islearn.contentinfo.domain.course

import com.torleno.islearn.contentinfo.analytics.logStandaloneInfoOpenEvent
import com.torleno.islearn.contentinfo.domain.ContentObservable
import com.torleno.islearn.contentinfo.domain.SyncContentUseCase
import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentPresenter
import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentUseCase
import com.torleno.islearn.contentinfo.presentation.course.ICourseInfoPresenter
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.IDownloader
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.extensions.isHomework
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.repository.TaskType
import com.torleno.islearn.corecontent.repository.downloader.DownloadQueueTask
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.corecontentui.ui.legacy.IErrorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressPresenter2
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreutils.exhaustive
import kotlin.properties.Delegates

class CourseInfoUseCase(private val contentInfo: ContentLaunchInfo,
                        private val contentRepository: IContentRepository,
                        private val catalogRepository: ICatalogRepository,
                        private val statisticsRepository: IStatisticsRepository,
                        private val downloader: IDownloader,
                        private val launchContentUseCase: ILaunchContentUseCase,
                        private val analyticsLogger: IAnalyticsLogger) : ICourseInfoUseCase {

    /**
     * Set only when a plain course item opens, so close does nothing after an error or a redirect
     * to a learning path or homework.
     */
    private var mContentObservable: ContentObservable? = null

    override fun onOpen() {
        if (contentInfo.needToSync) {
            // The sync path passes onOpenContent as its callback, so synced and local items go
            // through the same routing.
            SyncContentUseCase(contentRepository, catalogRepository).invoke(contentInfo.contentId, contentInfo.courseId, contentInfo.fromCatalog, ::onOpenContent)

        } else {
            val contentItem = contentRepository.getContentItem(contentInfo.contentId, contentInfo.courseId)
            onOpenContent(contentItem)
        }
    }

    override fun launch() {
        // The lambda gives the launch use case null until a course item has been stored, so
        // launching before onOpen finishes, or after an error or redirect, supplies no launch
        // info.
        launchContentUseCase.launchContent { if (mContentItem == null) null else contentInfo }
    }

    override fun download() {
        try {
            downloader.addDownloadTask(contentInfo.toItemKey(), false, true)
        } catch (error: DownloadServiceException) {
            // A DownloadServiceException carries its own error for the presenter, and any other
            // exception is shown as a file storage error.
            presenter?.showError(error.error)
        } catch (error: Exception) {
            presenter?.showError(DomainError.FILE_STORAGE_ERROR)
        }
    }

    override fun stopDownload() {
        downloader.addTask(DownloadQueueTask(contentInfo.toItemKey(), TaskType.CANCEL, true))
        // Cancelling the download also cancels any content launch that is still in progress.
        launchContentUseCase.cancelContentLaunching()
    }

    override fun delete() {
        downloader.addTask(DownloadQueueTask(contentInfo.toItemKey(), TaskType.DELETE, true))
    }

    override fun onForeground() {
        statisticsRepository.sendLastViewStatistics()
    }

    override fun close() {
        mContentObservable?.unsubscribe()
    }

    /**
     * Delegates.observable calls the handler on every assignment, even when the value is
     * unchanged, so each update reaches the presenter.
     */
    private var mContentItem by Delegates.observable<BaseContentItem?>(null) { _, _, newContentItem ->
        presenter?.updateContentInfo(newContentItem)
    }

    /**
     * Starts true for content not opened from the catalog. For catalog content it starts false
     * until a catalog item reports isAlreadyAssigned.
     */
    private var mIsAssigned by Delegates.observable(!contentInfo.fromCatalog) { _, _, newIsAssigned ->
        presenter?.updateCatalogAssignment(newIsAssigned)
    }

    private var mTaskProgress: LoadingProgressData? by Delegates.observable<LoadingProgressData?>(null) { _, _, newTaskProgress ->
        presenter?.updateProgress(newTaskProgress)
    }

    private fun onOpenContent(contentItem: UserContentItem?) {
        when {
            // The learning path check comes before the homework check, so an item that matches
            // both opens as a learning path.
            contentItem == null -> presenter?.showError(DomainError.CONTENT_NOT_FOUND)
            contentItem.isLearningPath -> presenter?.openLearningPath()
            contentItem.isHomework -> presenter?.openHomework()
            else -> {
                mContentItem = contentItem
                mContentObservable = ContentObservable(contentRepository, catalogRepository, contentInfo, ContentItemObserver())
                analyticsLogger.logStandaloneInfoOpenEvent()
            }
        }.exhaustive
    }

    var presenter: ICourseInfoPresenter? = null
        set(newPresenter) {
            field = newPresenter
            newPresenter?.updateContentInfo(mContentItem)
            newPresenter?.updateCatalogAssignment(mIsAssigned)
            newPresenter?.updateProgress(mTaskProgress)

            // A non-null presenter must also implement these three interfaces for the casts to
            // succeed. Null is passed on as null, which detaches the launch use case's presenters.
            launchContentUseCase.setPresenter(newPresenter as ILaunchContentPresenter?)
            launchContentUseCase.setProgressPresenter(newPresenter as IProgressPresenter2?)
            launchContentUseCase.setErrorPresenter(newPresenter as IErrorPresenter?)
        }

    private inner class ContentItemObserver : ContentObservable.IObserver {
        override fun updateUserContentItem(item: UserContentItem) {
            mContentItem = item
        }

        override fun updateCatalogCategoryItem(item: CatalogCategoryItem) {
            // The assignment flag is updated before the item, so the presenter receives the flag
            // first.
            mIsAssigned = item.isAlreadyAssigned
            mContentItem = item
        }
    }
}
