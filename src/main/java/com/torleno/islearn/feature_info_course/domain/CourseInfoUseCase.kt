/*
 * Holds the course item shown on the info screen, whether it is assigned and the load progress,
 * and pushes each change to the current presenter. onOpen finds the item directly or through a
 * sync callback, shows it, and starts one observation job in coroutineScope to keep it current.
 * setPresenter replays the stored values, but errors are not stored, so setPresenter must come
 * before onOpen for a missing item to be reported.
 */
package com.torleno.islearn.feature_info_course.domain

import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_info_course.presentation.ICourseInfoPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * The course of an info screen: opens it (syncing it first when asked), follows its stored item
 * (or its catalog entry, opened from the catalog) and launches it. What it learns goes to the
 * presenter, which gets the last values again when it is set.
 */
class CourseInfoUseCase(
    private val contentLaunchInfo: ContentLaunchInfo,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val launchContent: ILaunchContentLegacyUseCase,
    private val syncContent: ISyncContentUseCase,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
) {
    private var mPresenter: ICourseInfoPresenter? = null
    private var mObserving: Job? = null

    private var mContentItem: BaseContentItem? = null
    /**
     * Content not opened from the catalog is the learner's own.
     */
    private var mIsAssigned: Boolean = !contentLaunchInfo.fromCatalog
    private var mProgress: LoadingProgressData? = null

    fun onOpen() {
        if (contentLaunchInfo.needToSync) {
            syncContent(contentLaunchInfo.contentId, contentLaunchInfo.courseId, contentLaunchInfo.fromCatalog, ::onOpenContent)
        } else {
            onOpenContent(contentRepository.getContentItem(contentLaunchInfo.contentId, contentLaunchInfo.courseId))
        }
    }

    /**
     * Nothing is launched before the item is known.
     */
    fun launch() {
        // The launcher pulls the launch info through this lambda, and until onOpenContent has
        // stored an item it receives null.
        launchContent.launchContent { if (mContentItem == null) null else contentLaunchInfo }
    }

    fun cancelLaunch() {
        launchContent.cancelContentLaunching()
    }

    fun onForeground() {
        statisticsRepository.sendLastViewStatistics()
    }

    fun close() {
        launchContent.setPresenter(null)
        // A cancelled scope cannot be reused: a later launchIn on it gives a job that is cancelled
        // at once, so nothing is observed after close.
        coroutineScope.cancel()
    }

    fun setPresenter(presenter: ICourseInfoPresenter?) {
        mPresenter = presenter
        // A newly set presenter gets the stored assignment, item and progress at once; a null
        // presenter only detaches the launcher.
        presenter?.updateCatalogAssignment(mIsAssigned)
        presenter?.updateContentInfo(mContentItem)
        presenter?.updateProgress(mProgress)
        launchContent.setPresenter(presenter)
    }

    private fun onOpenContent(item: UserContentItem?) {
        // Reported only to the presenter set at this moment, and no observation starts.
        if (item == null) {
            mPresenter?.showError(DomainError.CONTENT_NOT_FOUND)
            return
        }
        if (contentLaunchInfo.fromCatalog) {
            // When opened from the catalog, the catalog entry is the item shown, and its
            // assignment replaces the initial false.
            val entry = catalogRepository.getCategoryItem(item)
            mIsAssigned = entry.isAlreadyAssigned
            mPresenter?.updateCatalogAssignment(mIsAssigned)
            updateContentItem(entry)
        } else {
            updateContentItem(item)
        }
        mObserving?.cancel()
        // The item is already shown above, so the screen is filled before the flow's first
        // emission; each emission then overwrites mContentItem.
        mObserving = observe().onEach(::updateContentItem).launchIn(coroutineScope)
    }

    /**
     * From the catalog the entry tells also whether the learner has enrolled since.
     */
    private fun observe(): Flow<BaseContentItem> = if (contentLaunchInfo.fromCatalog) {
        catalogRepository.getCategoryItemFlow(contentLaunchInfo.contentId, contentLaunchInfo.courseId)
            .onEach { entry ->
                if (entry.isAlreadyAssigned != mIsAssigned) {
                    mIsAssigned = entry.isAlreadyAssigned
                    mPresenter?.updateCatalogAssignment(entry.isAlreadyAssigned)
                }
            }
    } else {
        contentRepository.getContentItemFlow(contentLaunchInfo.contentId, contentLaunchInfo.courseId)
            .filterNotNull()
    }

    private fun updateContentItem(item: BaseContentItem) {
        mContentItem = item
        mPresenter?.updateContentInfo(item)
    }
}
