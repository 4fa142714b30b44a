/*
 * Drives one content list screen. onCreate subscribes to a flow of items chosen by categoryType,
 * runs each emission through NewContentListPreparer, and pushes the result to the view model with
 * a download flag. onRefresh asks ContentListRefresher for fresh data and then signals
 * mCatalogChanges so catalog lists reread storage. Clicks are logged as A/B testing events before
 * navigation. All work runs in mScope on the main context until onExit cancels it; coroutines
 * started after that are cancelled at once.
 */
package com.torleno.islearn.content_list_impl.domain

import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.NewContentListPreparer
import com.torleno.islearn.content_list_impl.domain.refresh.ContentListRefresher
import com.torleno.islearn.content_list_impl.domain.refresh.RefreshResult
import com.torleno.islearn.content_list_impl.presentation.IContentListViewModel
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategory
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.hasCatalogEnrollmentType
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps one list of a category up to date: the learner's assigned or completed items, the catalog's
 * categories, or the items of one catalog category.
 */
class ContentListInteractor @AssistedInject constructor(
    @Assisted private val categoryType: CategoryType,
    @Assisted private val viewModel: IContentListViewModel,
    private val contentRepository: IContentRepository,
    private val contentStorage: ILocalContentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val contentListPreparer: NewContentListPreparer,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val contentListRefresher: ContentListRefresher,
    private val aBTestingEventLogger: IABTestingEventLogger,
) {
    /**
     * SupervisorJob keeps a failed child, such as a refresh, from cancelling the observer job and
     * the rest of the scope.
     */
    private val mScope = CoroutineScope(SupervisorJob() + coroutineContextProvider.main)
    /**
     * With no collector, tryEmit discards the signal. With a slow collector, one signal waits in
     * the buffer, and tryEmit drops further signals until that one is taken.
     */
    private val mCatalogChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Set only in onCreate and read by catalogItems on the io dispatcher.
     */
    private var mCategoryId: Long? = null
    /**
     * Kept so that a repeated onCreate cancels the old subscription instead of running two.
     */
    private var mObserveJob: Job? = null
    /**
     * Wall-clock milliseconds of the last accepted deleteCompleted; starting at 0 lets the first
     * call pass the gap check.
     */
    private var mLastDeleteCompleted: Long = 0

    /**
     * Starts showing the list; categoryId is the catalog category to show, null for its root.
     */
    fun onCreate(categoryId: Long?) {
        mCategoryId = categoryId
        mObserveJob?.cancel()
        mObserveJob = items()
            .onEach { items ->
                val hasDownloads = contentStorage.getContentItems().any { it.loadingState != LoadingState.IDLE && it.loadingState != LoadingState.NOT_DOWNLOADABLE }
                viewModel.updateList(contentListPreparer.prepare(items, categoryType), hasDownloads)
            }
            .launchIn(mScope)
        // Only a catalog subcategory gets a title; an unknown category id still updates the title,
        // with an empty string.
        if (categoryType == CategoryType.CATALOG && categoryId != null) {
            viewModel.updateTitle(catalogStorage.getCategories().find { it.id == categoryId }?.title.orEmpty())
        }
        // Not a user action, so the spinner shows only if the refresher reports this category
        // empty, and NO_INTERNET errors stay silent.
        onRefresh(isUserAction = false)
        deleteCompleted()
    }

    fun onRefresh(isUserAction: Boolean) {
        // Example: opening a screen with cached data (isUserAction false, isEmpty false) shows no
        // spinner, while a pull-to-refresh always shows it.
        if (isUserAction || contentListRefresher.isEmpty(categoryType)) {
            viewModel.setRefreshing(true)
        }
        mScope.launch {
            when (val result = contentListRefresher.refresh(categoryType)) {
                is RefreshResult.Completed -> if (result.reason != UpdateCompletionReason.TOO_OFTEN || isUserAction) {
                    viewModel.setRefreshing(false)
                }
                is RefreshResult.Failed -> {
                    viewModel.setRefreshing(false)
                    onRefreshFailed(result.exception, isUserAction)
                }
            }
            // Runs after every outcome, success or failure, so a catalog list rereads storage; the
            // other category types do not collect mCatalogChanges.
            mCatalogChanges.tryEmit(Unit)
        }
    }

    fun onContentClick(contentItem: BaseContentItem) {
        logClick(contentItem)
        // Categories open as a nested list, learning tracks open their info screen, and anything
        // else opens as a course through its userContentItem.
        when {
            contentItem is CatalogCategory -> viewModel.openCategory(contentItem.id)
            contentItem.isLearningTrack -> viewModel.openLearningTrackInfo(LearningTrackId(contentItem.id))
            else -> viewModel.openCourseInfo(contentItem.userContentItem)
        }
    }

    fun onExit() {
        // Cancels the observer, any running refresh and any pending deletion together.
        mScope.cancel()
    }

    private fun items(): Flow<List<BaseContentItem>> = when (categoryType) {
        // The leading flowOf(Unit) triggers an immediate read; afterwards each refresh signal or
        // stored-content change triggers a full catalogItems read on the io dispatcher.
        CategoryType.CATALOG -> merge(flowOf(Unit), mCatalogChanges, contentStorage.getContentItemsFlow().map { })
            .map { withContext(coroutineContextProvider.io) { catalogItems() } }
        // The other types filter stored items by progress status: COMPLETED keeps statuses in
        // COMPLETED_CONTENT, and every other type keeps the rest.
        CategoryType.COMPLETED -> contentStorage.getContentItemsFlow()
            .map { items -> items.filter { it.progress.status in ContentStatusGroups.COMPLETED_CONTENT } }
        else -> contentStorage.getContentItemsFlow()
            .map { items -> items.filter { it.progress.status !in ContentStatusGroups.COMPLETED_CONTENT } }
    }

    /**
     * Copies mCategoryId into a local so the null check and the lookup see one value.
     */
    private fun catalogItems(): List<BaseContentItem> = when (val categoryId = mCategoryId) {
        null -> catalogStorage.getCategories()
        else -> catalogStorage.getCategoryItems(categoryId)
    }

    private fun onRefreshFailed(exception: Exception?, isUserAction: Boolean) {
        // Only errors carried by a DomainException are shown; a null or any other exception is
        // ignored.
        val error = (exception as? DomainException)?.error ?: return
        when (error) {
            DomainError.UNSUPPORTED_API_VERSION -> viewModel.showUnsupportedApiVersionError()
            // A lost connection is reported only for a user-started refresh, as
            // NOTIFY_NO_INTERNET.
            DomainError.NO_INTERNET -> if (isUserAction) viewModel.showError(DomainError.NOTIFY_NO_INTERNET)
            else -> viewModel.showError(error)
        }
    }

    private fun logClick(contentItem: BaseContentItem) {
        val item = contentItem.userContentItem
        val type = item.type.name.lowercase()
        // Branches are tried in order, so membership in COMPLETED_CONTENT is decided before
        // NOT_STARTED.
        val status = when (item.progress.status) {
            in ContentStatusGroups.COMPLETED_CONTENT -> ABTestingEvent.ContentStatus.COMPLETED
            ContentStatus.NOT_STARTED -> ABTestingEvent.ContentStatus.NOT_STARTED
            else -> ABTestingEvent.ContentStatus.IN_PROGRESS
        }
        aBTestingEventLogger.log(
            when {
                categoryType == CategoryType.CATALOG -> ABTestingEvent.Learning.CatalogListItemClick(type, status)
                contentItem is CatalogCategoryItem || item.hasCatalogEnrollmentType() ->
                    ABTestingEvent.Learning.CoursesListCatalogItemClick(type, status)
                else -> ABTestingEvent.Learning.CoursesListRequiredItemClick(type, status)
            }
        )
    }

    /**
     * Removes offline copies of completed items when the learner asked for it, at most once a
     * minute.
     */
    private fun deleteCompleted() {
        val currentTime = System.currentTimeMillis()
        // Example: if the last accepted call was at time T, a call at T+30000 returns early and
        // one at T+61000 runs.
        if (currentTime - mLastDeleteCompleted < MIN_PERIOD_BETWEEN_DELETING_COMPLETED) return
        // The timestamp is set before the background work, so a failed deletion still uses up the
        // minute.
        mLastDeleteCompleted = currentTime
        mScope.launch(coroutineContextProvider.io) {
            try {
                // The setting is read on the io dispatcher at each run; when it is off, nothing is
                // deleted.
                if (contentRepository.autoDeleteCompleted) {
                    contentRepository.deleteCompletedByForce()
                }
            } catch (e: Exception) {
                analyticsLogger.log(e)
            }
        }
    }

    companion object {
        /**
         * One minute in milliseconds.
         */
        private const val MIN_PERIOD_BETWEEN_DELETING_COMPLETED = 60000L
    }
}
