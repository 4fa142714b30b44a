/*
 * Drives the learning-path info screen: it loads or syncs the content item, publishes its info,
 * loading progress, recommendation and assignment state to an attachable presenter, and turns user
 * actions into repository, download-queue and launch calls. Those four values are observable
 * properties, so every assignment is forwarded to the current presenter, and attaching a presenter
 * replays their latest values. onOpen must run first, because only a found item creates the
 * ContentObservable, whose observer keeps info and assignment state current, and starts the list
 * use case. close tears these subscriptions down and finishes the analytics session.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

import com.torleno.islearn.contentinfo.analytics.logLearningPathInfoOpenEvent
import com.torleno.islearn.contentinfo.analytics.logQuestionsListOpenEvent
import com.torleno.islearn.contentinfo.domain.ContentObservable
import com.torleno.islearn.contentinfo.domain.SyncContentUseCase
import com.torleno.islearn.contentinfo.domain.launch.ILaunchContentUseCase
import com.torleno.islearn.contentinfo.presentation.learningPath.ILearningPathInfoPresenter
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.downloader.IDownloader
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.repository.TaskType
import com.torleno.islearn.corecontent.repository.downloader.DownloadQueueTask
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.exhaustive

import io.reactivex.disposables.Disposable

import kotlin.properties.Delegates

import timber.log.Timber

class LearningPathInfoUseCase(
    private val contentInfo: ContentLaunchInfo,
    private val listUseCase: ILearningPathListUseCase,
    private val launchContentUseCase: ILaunchContentUseCase,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val downloader: IDownloader,
    private val analyticsLogger: IAnalyticsLogger
) : ILearningPathInfoUseCase {

    /**
     * Replays all four current values on attach, so a presenter set after loading still shows the
     * full state; it also becomes the launch use case's progress and error presenter, and setting
     * null detaches both.
     */
    var presenter: ILearningPathInfoPresenter? = null
        set(value) {
            field = value

            value?.updateContentInfo(mLearningPathInfo)
            value?.updateProgress(mLoadingProgress)
            value?.updateRecommendation(mRecommendation)
            value?.updateAssignmentState(mIsAssigned)

            launchContentUseCase.progressPresenter = value
            launchContentUseCase.errorPresenter = value
        }

    /**
     * Each assignment calls the presenter, even when the new value equals the old one.
     */
    private var mLearningPathInfo: LearningPathInfo? by Delegates.observable(null) { _, _, contentInfo ->
        presenter?.updateContentInfo(contentInfo)
    }

    private var mLoadingProgress: LoadingProgressData? by Delegates.observable(
        null as LoadingProgressData?
    ) { _, _, loadingProgressData ->
        presenter?.updateProgress(loadingProgressData)
    }

    private var mRecommendation: LearningPathRecommendation by Delegates.observable(
        LearningPathRecommendation.Empty
    ) { _, _, recommendation ->
        presenter?.updateRecommendation(recommendation)
    }

    /**
     * Starts as assigned unless opened from the catalog; a catalog update later replaces it with
     * the catalog item's flag, and chapter launches are only allowed while it is true.
     */
    private var mIsAssigned: Boolean by Delegates.observable(!contentInfo.fromCatalog) { _, _, isAssigned ->
        presenter?.updateAssignmentState(isAssigned)
    }

    private var mContentObservable: ContentObservable? = null
    private var mRecommendationSubscription: Disposable? = null

    /**
     * Computed once, on the first download, stop or delete of the whole path.
     */
    private val mItemKey: ItemKey by lazy { contentInfo.toItemKey() }

    var launchAnalyticsLogger: ILaunchPerLPSessionAnalyticsLogger? = null

    override fun onOpen() {
        // Both branches end in onOpenContent: the sync use case receives it as its callback, while
        // the direct branch passes the repository result, which may be null.
        if (contentInfo.needToSync) {
            val syncContentUseCase = SyncContentUseCase(contentRepository, catalogRepository)
            syncContentUseCase(
                contentInfo.contentId,
                contentInfo.courseId,
                contentInfo.fromCatalog,
                ::onOpenContent
            )
        } else {
            val contentItem = contentRepository.getContentItem(
                contentInfo.contentId,
                contentInfo.courseId
            )
            onOpenContent(contentItem)
        }
    }

    override fun onAssignClick() {
        try {
            // Only catalog launch data leads to a request; any other result is ignored, so
            // assigning an already owned item does nothing.
            val userContentItem = contentRepository.getContentLaunchDataToOpen(contentInfo)
            if (userContentItem is CategoryItemLaunchData) {
                // Progress is shown only while requestContent runs and is cleared once it returns;
                // errors it reports through the callback go to the presenter.
                mLoadingProgress = LoadingProgressData.newRequestCatalogContentData()
                catalogRepository.requestContent(userContentItem) {
                    presenter?.showError(it)
                }
                mLoadingProgress = null
            }
        } catch (e: DomainException) {
            e.printStackTrace()
            presenter?.showError(e.error)
        }
    }

    override fun launch(chapterItem: CourseItem.ChapterItem) {
        // Built as a lambda so the launch use case decides when to resolve it; the chapter is
        // looked up inside this path (the path's content id serves as course id), and a missing
        // chapter yields null.
        val getContentInfo: () -> ContentLaunchInfo? = {
            contentRepository.getContentItem(chapterItem.userContentItem.id, contentInfo.contentId)
                ?.let {
                    ContentLaunchInfo(
                        contentId = it.id,
                        stageId = contentInfo.stageId_FDgfg5w,
                        checkSync = false,
                        hadApiError = false,
                        courseId = contentInfo.contentId
                    )
                }
        }

        // An unassigned path ignores chapter taps.
        if (mIsAssigned) {
            launchContentUseCase.launchContent(getContentInfo)
        }
    }

    /**
     * Both recommendation cases currently do nothing; as a when expression it must still cover
     * every case.
     */
    override fun launch(recommendation: LearningPathRecommendation) = when (recommendation) {
        LearningPathRecommendation.Empty,
        is LearningPathRecommendation.HasNext -> Unit
    }

    override fun download() {
        try {
            downloader.addDownloadTask(mItemKey, sync = false, silently = true)
        } catch (e: DownloadServiceException) {
            Timber.d(e)
            presenter?.showError(e.error)
        } catch (e: Exception) {
            Timber.d(e)
            presenter?.showError(DomainError.FILE_STORAGE_ERROR)
        }
    }

    override fun download(chapterItem: CourseItem.ChapterItem) {
        // Locked or restricted chapters cannot be downloaded, deleted or cancelled.
        if (arrayOf(ContentStatus.LOCKED, ContentStatus.RESTRICTED).contains(chapterItem.lpStatus)) return

        // Uses the same id pairing as launch: the chapter id with the path's content id as course
        // id.
        val itemKey = ItemKey(
            type = ItemType.CONTENT,
            id = chapterItem.userContentItem.id,
            courseId = contentInfo.contentId
        )

        // Acts as a toggle on the chapter's state, for example a DOWNLOADED chapter is queued for
        // deletion and a QUEUED one for cancellation; exhaustive makes a new LoadingState fail to
        // compile until handled here.
        when (chapterItem.loadingState) {
            LoadingState.PARTIALLY_DOWNLOADED,
            LoadingState.IDLE,
            LoadingState.FAILED -> try {
                downloader.addDownloadTask(
                    itemKey,
                    sync = false,
                    silently = true
                )
            } catch (e: DownloadServiceException) {
                // Chapter downloads fail silently
                Unit
            }

            // Deletion goes through the download queue rather than straight to storage, like every
            // other task here.
            LoadingState.DOWNLOADED -> {
                val task = DownloadQueueTask(itemKey, TaskType.DELETE, silently = true)
                downloader.addTask(task)
            }

            LoadingState.DOWNLOADING,
            LoadingState.QUEUED -> {
                val task = DownloadQueueTask(itemKey, TaskType.CANCEL, silently = true)
                downloader.addTask(task)
            }

            LoadingState.UPLOADING,
            LoadingState.NOT_DOWNLOADABLE -> Unit
        }.exhaustive
    }

    override fun stopDownload() {
        val task = DownloadQueueTask(mItemKey, TaskType.CANCEL, silently = true)
        downloader.addTask(task)
    }

    /**
     * Clearing progress hides the launch progress that the presenter was showing.
     */
    override fun stopOpenFile() {
        launchContentUseCase.cancelContentLaunching()
        mLoadingProgress = null
    }

    override fun onDelete() {
        val task = DownloadQueueTask(mItemKey, TaskType.DELETE, silently = true)
        downloader.addTask(task)
    }

    /**
     * Resends last-view statistics each time the screen returns to the foreground.
     */
    override fun onForeground() {
        statisticsRepository.sendLastViewStatistics()
    }

    override fun saveChapterExpandedStates(states: Map<Long, Boolean>) {
        contentRepository.saveLPChapterExpandedStates(contentInfo.contentId, states)
    }

    /**
     * Releases the content subscription, the list use case and the recommendation subscription;
     * any of them may be null if onOpen never found content.
     */
    override fun close() {
        mContentObservable?.unsubscribe()
        listUseCase.close()
        mRecommendationSubscription?.dispose()

        launchAnalyticsLogger?.finishSession()

        // Refreshes the content list with empty success and error callbacks, so its result is not
        // reported anywhere.
        contentRepository.updateContentList(false, {}, {})
    }

    override fun logQuestionsListOpen() {
        analyticsLogger.logQuestionsListOpenEvent()
    }

    /**
     * A null item ends here with CONTENT_NOT_FOUND: no info is set, no observer is created, no
     * open event is logged and the list is not opened.
     */
    private fun onOpenContent(contentItem: UserContentItem?) {
        if (contentItem == null) {
            presenter?.showError(DomainError.CONTENT_NOT_FOUND)
            return
        }

        mLearningPathInfo = LearningPathInfo(contentItem as BaseContentItem)

        // Created after the first info is set, so later observer updates overwrite that initial
        // value.
        mContentObservable = ContentObservable(
            contentRepository,
            catalogRepository,
            contentInfo,
            ContentItemObserver()
        )

        analyticsLogger.logLearningPathInfoOpenEvent()

        listUseCase.onOpen()
    }

    private inner class ContentItemObserver : ContentObservable.IObserver {
        override fun updateUserContentItem(item: UserContentItem) {
            // With no stage id the one-argument constructor is used; otherwise the two-argument
            // one with a null second argument.
            val progressData = if (contentInfo.stageId_FDgfg5w == null) {
                LearningPathInfo(item as BaseContentItem)
            } else {
                LearningPathInfo(item as BaseContentItem, null)
            }

            mLearningPathInfo = progressData
        }

        /**
         * A catalog update sets assignment first, then the info, then refreshes the chapter list
         * by the catalog item's id.
         */
        override fun updateCatalogCategoryItem(item: CatalogCategoryItem) {
            mIsAssigned = item.isAlreadyAssigned
            mLearningPathInfo = LearningPathInfo(item as BaseContentItem)

            listUseCase.refreshFromCatalog(item.id)
        }
    }
}
