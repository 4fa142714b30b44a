/*
 * Holds one learning path's state for its screen and reports every change of it to the presenter.
 * onOpen hands the stored item to onOpenContent, either at once or as the callback of a sync. For
 * a catalog opening, onOpenContent swaps the item for its catalog entry and takes the enrolment
 * flag from that entry. A flow from the matching repository then keeps the item, and for the
 * catalog the flag, current until close cancels the scope. The two launch methods read the shared
 * flag as opposite guards: the path's button works only before enrolment and its items only after
 * it.
 */
package com.torleno.islearn.feature_info_learning_path.domain

import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreutils.ThrottleFirstUseCase
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_info_learning_path.presentation.ILearningPathInfoPresenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A learning path on its screen: opens it (syncing it first when asked), follows its stored item
 * (or its catalog entry, opened from the catalog), enrols in it and launches its items. What it
 * learns goes to the presenter, which gets the last values again when it is set.
 */
class LearningPathInfoUseCase @AssistedInject constructor(
    @Assisted private val info: ContentLaunchInfo,
    @Assisted private val launchContentLegacyUseCase: ILaunchContentLegacyUseCase,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val analyticsLogger: IAnalyticsLogger,
    private val throttleFirst: ThrottleFirstUseCase,
    private val syncContent: ISyncContentUseCase,
    private val coroutineScope: CoroutineScope,
    private val aBTestingEventLogger: IABTestingEventLogger,
) {
    /**
     * Reports go through a safe call, so any report made while no presenter is set is dropped;
     * setPresenter replays only the latest item and flag.
     */
    private var mPresenter: ILearningPathInfoPresenter? = null
    /**
     * The collection of observe(). onOpenContent replaces it, so opening again never leaves two
     * collectors running.
     */
    private var mObserving: Job? = null
    /**
     * Null until onOpenContent gets an item; launch() does nothing while it is null.
     */
    private var mContentItem: BaseContentItem? = null
    /**
     * True for a path opened outside the catalog. A catalog opening starts at false, then takes
     * the entry's isAlreadyAssigned in onOpenContent and from every value of the catalog flow.
     */
    private var mIsAssigned = !info.fromCatalog

    /**
     * Used as the course id when one of the path's items is looked up in launch(contentId).
     */
    val learningPathId: Long get() = info.contentId
    val isAssigned: Boolean get() = mIsAssigned

    /**
     * Sends the flag before the item. Null detaches the presenter, and reports made after that are
     * lost.
     */
    fun setPresenter(presenter: ILearningPathInfoPresenter?) {
        mPresenter = presenter
        presenter?.updateAssignmentState(mIsAssigned)
        presenter?.updateContentInfo(mContentItem)
    }

    fun onOpen() {
        if (info.needToSync) {
            // onOpenContent is passed as the sync's callback and runs with the item the sync gives
            // it.
            syncContent(info.contentId, info.courseId, info.fromCatalog, ::onOpenContent)
        } else {
            onOpenContent(contentRepository.getContentItem(info.contentId, info.courseId))
        }
    }

    /**
     * The path's own button: it enrols the learner in a path of the catalog.
     */
    fun launch() {
        // A null item, or a learner already enrolled, makes the tap do nothing.
        if (mContentItem == null || mIsAssigned) return
        // The lambda hands back the launch info the screen was opened with, unchanged.
        launchContentLegacyUseCase.launchContent { info }
    }

    /**
     * An item of the path, once the learner is enrolled; a second tap within a second is dropped.
     */
    fun launch(contentId: Long) {
        // Items of a path the learner is not enrolled in cannot be launched from here.
        if (!mIsAssigned) return
        throttleFirst(LAUNCH_THROTTLE_MS) {
            launchContentLegacyUseCase.launchContent {
                // If the item is not stored under this path, the lambda returns null launch info.
                contentRepository.getContentItem(contentId, info.contentId)?.let {
                    // fromCatalog and needToSync are false because the item was just read from the
                    // content repository. learningPathId ties the launch to this path, and stageId
                    // is carried over from it.
                    ContentLaunchInfo(
                        contentId = it.id,
                        stageId = info.stageId,
                        fromCatalog = false,
                        needToSync = false,
                        learningPathId = info.contentId,
                        answerId = null,
                    )
                }
            }
        }
    }

    /**
     * Only the launch is cancelled; the progress shown for it is cleared by the caller.
     */
    fun cancelLaunch() {
        launchContentLegacyUseCase.cancelContentLaunching()
    }

    fun onForeground() {
        statisticsRepository.sendLastViewStatistics()
    }

    /**
     * Leaving the path refreshes the learner's list, which its progress may have changed.
     */
    fun close() {
        // Cancelling the scope ends the observing job. Because a cancelled scope starts no new
        // coroutines, this use case cannot observe again after close.
        coroutineScope.cancel()
        // Both callbacks are empty, so the refresh's outcome is not reported anywhere.
        contentRepository.updateContentList(false, {}, {})
    }

    private fun onOpenContent(item: UserContentItem?) {
        // Without an item the presenter gets the error and nothing is observed, so the last item
        // and flag stay as they were.
        if (item == null) {
            mPresenter?.showError(DomainError.CONTENT_NOT_FOUND)
            return
        }
        // For a catalog opening the flag is reported before the item, so the presenter knows the
        // enrolment when the item arrives.
        if (info.fromCatalog) {
            val entry = catalogRepository.getCategoryItem(item)
            updateAssigned(entry.isAlreadyAssigned)
            updateContentItem(entry)
        } else {
            updateContentItem(item)
        }
        // A second onOpenContent, for example after another onOpen, stops the earlier collection
        // first.
        mObserving?.cancel()
        // Every emitted value replaces mContentItem through updateContentItem; collection runs in
        // the injected scope until close.
        mObserving = observe().onEach(::updateContentItem).launchIn(coroutineScope)
    }

    /**
     * In the catalog branch each entry updates the flag before it reaches updateContentItem. In
     * the content branch nulls are skipped, so an item that disappears leaves the last one in
     * place.
     */
    private fun observe(): Flow<BaseContentItem> = if (info.fromCatalog) {
        catalogRepository.getCategoryItemFlow(info.contentId, info.courseId).onEach { updateAssigned(it.isAlreadyAssigned) }
    } else {
        contentRepository.getContentItemFlow(info.contentId, info.courseId).filterNotNull()
    }

    /**
     * Only changes are reported. For example, with mIsAssigned false, an entry with true sends
     * true once, and later entries with true send nothing.
     */
    private fun updateAssigned(isAssigned: Boolean) {
        if (isAssigned == mIsAssigned) return
        mIsAssigned = isAssigned
        mPresenter?.updateAssignmentState(isAssigned)
    }

    /**
     * There is no equality check: every value is stored and reported, even one equal to the last.
     */
    private fun updateContentItem(item: BaseContentItem) {
        mContentItem = item
        mPresenter?.updateContentInfo(item)
    }

    private companion object {
        /**
         * Window in milliseconds in which launch(contentId) ignores repeated taps.
         */
        const val LAUNCH_THROTTLE_MS = 1_000L
    }
}
