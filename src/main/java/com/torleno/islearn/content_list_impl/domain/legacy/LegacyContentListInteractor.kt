/*
 * Drives the older content list for one view model: it keeps a stack of opened catalog folders,
 * observes the stored items of the shown category and folder, and sends each prepared list to the
 * listener with a flag for offline content. Nothing shows until onCreate; updateContent replaces
 * the observation whenever the folder or tab changes, and onExit cancels all work.
 */
package com.torleno.islearn.content_list_impl.domain.legacy

import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.LegacyContentListPreparer
import com.torleno.islearn.content_list_impl.domain.refresh.RefreshResult
import com.torleno.islearn.content_list_impl.presentation.legacy.ILegacyContentListViewModel
import com.torleno.islearn.contentlist.domain.RefreshContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategory
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_content_list_impl.ui.legacy.FolderViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicReference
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
 * The list of the older content API: the learner's assigned or completed items with their learning
 * tracks, or the catalog, whose categories open as folders within the same list.
 */
class LegacyContentListInteractor @AssistedInject constructor(
    @Assisted categoryType: CategoryType,
    @Assisted private val listener: ILegacyContentListViewModel,
    private val refreshContentUseCase: RefreshContentUseCase,
    private val contentRepository: IContentRepository,
    private val contentStorage: ILocalContentStorage,
    private val catalogStorage: ILocalCatalogStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val contentListPreparer: LegacyContentListPreparer,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * SupervisorJob: a failed refresh doesn't cancel the list observation.
     */
    private val mScope = CoroutineScope(SupervisorJob() + coroutineContextProvider.main)
    /**
     * Re-read signal for the catalog; with one buffer slot, tryEmit never suspends and drops a
     * signal while one is still pending, which loses nothing.
     */
    private val mChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Passed to the preparer as the reference itself, so each preparation sees the latest opened
     * course.
     */
    private val mLastOpenedContentItem = AtomicReference<BaseContentItem>()
    /**
     * Per opened category: its id and the state of the list it was opened from. The last entry is
     * the shown folder.
     */
    private val mFolderBackStack = mutableListOf<Pair<Long, FolderViewState?>>()
    private var mFolderViewState: FolderViewState? = null
    private var mCategoryType: CategoryType = categoryType
    private var mObserveJob: Job? = null

    // -1 is the root folder (an empty back stack)
    private val mFolderId: Long
        get() = mFolderBackStack.lastOrNull()?.first ?: -1L

    /**
     * Observe first so stored items show before the portal answers.
     */
    fun onCreate() {
        updateContent()
        onRefresh(isUserAction = false)
    }

    fun onRefresh(isUserAction: Boolean) {
        val isCatalog = mCategoryType == CategoryType.CATALOG
        // Spinner for a user's pull, or when nothing of the category is stored yet; a background
        // refresh over a filled list stays silent.
        if (isUserAction || (if (isCatalog) catalogStorage.isEmpty() else contentStorage.isEmpty())) {
            listener.setRefreshing(true)
        }
        mScope.launch {
            when (val result = refreshContentUseCase(isCatalog)) {
                is RefreshResult.Completed -> if (result.reason != UpdateCompletionReason.TOO_OFTEN || isUserAction) {
                    listener.setRefreshing(false)
                }
                is RefreshResult.Failed -> {
                    listener.setRefreshing(false)
                    // Only a DomainException carries an error; any other exception, or none, shows
                    // nothing.
                    when (val error = (result.exception as? DomainException)?.error) {
                        null -> Unit
                        DomainError.UNSUPPORTED_API_VERSION -> listener.showUnsupportedApiVersionError()
                        // Offline is reported only to a user's pull.
                        DomainError.NO_INTERNET -> if (isUserAction) listener.showError(DomainError.NOTIFY_NO_INTERNET)
                        else -> listener.showError(error)
                    }
                }
            }
            // Sent after success and failure alike; only the catalog flow listens.
            mChanges.tryEmit(Unit)
        }
    }

    /**
     * A category opens as a folder over the list, keeping the list's state to go back to.
     */
    fun onContentClick(contentItem: BaseContentItem, currentFolderViewState: FolderViewState?) {
        when {
            contentItem is CatalogCategory -> {
                // Saves the list being left; the new folder opens with no state to restore.
                mFolderBackStack.add(contentItem.id to currentFolderViewState)
                updateContent()
            }
            contentItem.isLearningTrack -> listener.openLearningTrackInfo(LearningTrackId(contentItem.id))
            else -> {
                mLastOpenedContentItem.set(contentItem)
                listener.openCourseInfo(contentItem.userContentItem)
            }
        }
    }

    fun onChangeFilter(filter: CoursesFilter) {
        val newCategoryType = when (filter) {
            CoursesFilter.ASSIGNED -> CategoryType.ASSIGNED
            CoursesFilter.COMPLETED -> CategoryType.COMPLETED
        }
        // A change clears the stack so the new tab opens at the root; picking the shown tab keeps
        // everything.
        if (newCategoryType != mCategoryType) {
            mCategoryType = newCategoryType
            mFolderBackStack.clear()
            updateContent()
        }
    }

    /**
     * Goes back to the parent folder; false at the root.
     */
    fun onBackPressed(): Boolean {
        // E.g. stack [(7, S)]: the pop empties it, the folder turns to -1 and S, saved from the
        // root when 7 opened, is restored.
        val folder = mFolderBackStack.removeLastOrNull() ?: return false
        updateContent(folder.second)
        return true
    }

    fun onExit() {
        // Launches after this are cancelled at once, so the interactor can't be reused.
        mScope.cancel()
    }

    private fun updateContent(viewState: FolderViewState? = null) {
        listener.updateFolder(mFolderId)
        mFolderViewState = viewState
        // Captured so this observation keeps its folder if the stack changes later.
        val folderId = mFolderId
        // Empty when no category has this id.
        listener.updateTitle(catalogStorage.getCategories().find { it.id == folderId }?.title.orEmpty())
        // Otherwise an older folder's list could overwrite the new one.
        mObserveJob?.cancel()
        mObserveJob = items(folderId)
            .onEach { items ->
                val state = contentListPreparer.prepare(
                    contentItems = items,
                    isCatalogCategories = mCategoryType == CategoryType.CATALOG && folderId == -1L,
                    folderViewState = mFolderViewState,
                    categoryType = mCategoryType,
                    folderId = folderId,
                    lastOpenContentItem = mLastOpenedContentItem,
                )
                // Checks every stored item, not just this folder's, for a state other than IDLE or
                // NOT_DOWNLOADABLE.
                val hasDownloads = contentStorage.getContentItems().any { it.loadingState != LoadingState.IDLE && it.loadingState != LoadingState.NOT_DOWNLOADABLE }
                listener.updateList(state, hasDownloads)
            }
            .launchIn(mScope)
    }

    private fun items(folderId: Long): Flow<List<BaseContentItem>> = when (mCategoryType) {
        // Re-read at start, after each refresh and whenever stored content changes, on the io
        // dispatcher.
        CategoryType.CATALOG -> merge(flowOf(Unit), mChanges, contentStorage.getContentItemsFlow().map { })
            .map {
                withContext(coroutineContextProvider.io) {
                    // Root -1 reads the categories, another id that category's items.
                    if (folderId == -1L) catalogStorage.getCategories() else catalogStorage.getCategoryItems(folderId)
                }
            }
        // The two branches split by COMPLETED_CONTENT, so each stored item lands in exactly one
        // tab.
        CategoryType.COMPLETED -> contentStorage.getContentItemsFlow()
            .map { items -> items.filter { it.progress.status in ContentStatusGroups.COMPLETED_CONTENT } }
        else -> contentStorage.getContentItemsFlow()
            .map { items -> items.filter { it.progress.status !in ContentStatusGroups.COMPLETED_CONTENT } }
    }
}
