/*
 * Drives a screen that lists folders, courses, learning tracks and catalog categories. Clicks,
 * back presses, filter changes, foregrounding and refreshes update a back stack of folder paths
 * and a category type, then call updateContent. updateContent drops the old storage subscriptions
 * and opens new ones, whose items ContentListPreparer turns into view states that reach the view
 * model on the main thread. Each reload also starts a silent network refresh and may start an
 * auto-delete of completed content, at most once per 60 seconds. Network and delete work runs in
 * coroutines on the supplied context, and failures are logged or shown instead of thrown.
 */
package com.torleno.islearn.contentlist.domain

import android.os.SystemClock
import com.torleno.islearn.contentlist.analytics.newStartTestEmptyScreenImagesEvent
import com.torleno.islearn.contentlist.domain.contentlistpreparer.ContentListPreparer
import com.torleno.islearn.contentlist.presentation.IContentListViewModel
import com.torleno.islearn.contentlist.ui.ContentListViewState
import com.torleno.islearn.contentlist.ui.FolderViewState
import com.torleno.islearn.contentlist.ui.RefresherState
import com.torleno.islearn.contentlist.utils.TSMutableList
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter
import com.torleno.islearn.corecontent.domain.courses.Folder
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategory
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope with the injected context, so every launch below runs there;
 * categoryType only seeds the initial value of mCategoryTypeInt.
 */
class ContentListInteractor constructor(
    categoryType: CategoryType,
    override val coroutineContext: CoroutineContext,
    private val accountRepository: IAccountRepository,
    private val contentRepository: IContentRepository,
    private val contentStorage: ILocalContentStorage,
    private val catalogRepository: ICatalogRepository,
    private val catalogStorage: ILocalCatalogStorage,
    private val viewModel: IContentListViewModel,
    private val analyticsLogger: IAnalyticsLogger,
    private val contentListPreparer: ContentListPreparer
) : IContentListInteractor, CoroutineScope {
    /**
     * SystemClock.elapsedRealtime of the last accepted deleteCompleted call; from 0, the first
     * call passes unless under 60000 ms have elapsed since boot.
     */
    private var mLastDeleteCompleted: Long = 0
    /**
     * Held as an int so onChangeFilter can swap in the new type and read the old one in one atomic
     * getAndSet; mCategoryType converts it back on every read.
     */
    private val mCategoryTypeInt = AtomicInteger(categoryType.value)
    private val mCategoryType: CategoryType
        get() = CategoryType.getByValue(mCategoryTypeInt.get())
    /**
     * Folder view state to restore when items next arrive; null on forward navigation, set to the
     * parent's state by onBackPressed, read in onItemsChanged for every emission.
     */
    private val mFolderViewState = AtomicReference<FolderViewState?>(null)
    private val mLastOpenedContentItem = AtomicReference<BaseContentItem?>(null)
    /**
     * Each entry is the id of an opened folder or category plus the view state of the level it was
     * opened from; the last entry is the current folder.
     */
    private val mFolderBackStack = TSMutableList<FolderPath>()
    // -1 means the root folder (empty back stack)
    private val mFolderId: Long
        get() = mFolderBackStack.lastOrNull()?.id ?: -1L

    /**
     * Both subscriptions start already disposed, so stopObserving is harmless before the first
     * startObserving.
     */
    private var mItemsSubscription: Disposable = Disposables.disposed()
    private var mFolderInfoSubscription: Disposable = Disposables.disposed()

    override fun onContentClick(contentItem: BaseContentItem, currentFolderViewState: FolderViewState) {
        if (contentItem is Folder || contentItem is CatalogCategory) {
            // Example: at the root with state S, opening folder 7 makes the stack [(7, S)], so
            // mFolderId becomes 7 and the list reloads for that folder.
            mFolderBackStack.add(FolderPath(contentItem.id, currentFolderViewState))
            updateContent()
        } else if (contentItem is ContentItem) {
            // Remembered before navigation; the reference itself is handed to the preparer on
            // every later emission.
            mLastOpenedContentItem.set(contentItem)
            val isLearningTrack = contentItem.isLearningTrack
            if (isLearningTrack) {
                viewModel.openLearningTrackInfo(LearningTrackId(contentItem.id))
            }
            if (!isLearningTrack) {
                viewModel.openCourseInfo(contentItem)
            }
        } else if (contentItem is CatalogCategoryItem) {
            viewModel.openCourseInfo(contentItem.contentItem as ContentItem)
        }
    }

    override fun onForeground() {
        // clearListFirst = false keeps the current items on screen while the subscriptions are
        // rebuilt.
        updateContent(clearListFirst = false)
    }

    override fun onDeleteContentItem(contentId: Long) {
        // Exceptions from the delete are printed and logged, never rethrown to the caller.
        launch {
            try {
                contentRepository.deleteContentItem(contentId)
            } catch (e: Exception) {
                e.printStackTrace()
                analyticsLogger.log(e)
            }
        }
    }

    override fun onChangeFilter(filter: CoursesFilter) {
        val newCategoryType: CategoryType =
            when (filter) {
                CoursesFilter.ASSIGNED -> CategoryType.ASSIGNED
                CoursesFilter.OFFLINE -> CategoryType.DOWNLOADS
                CoursesFilter.COMPLETED -> CategoryType.COMPLETED
            }
        // getAndSet returns the previous type; switching from ASSIGNED to OFFLINE gives DOWNLOADS
        // vs ASSIGNED, so the stack is cleared and the root of the new type loads, while picking
        // the same filter again does nothing.
        val lastCategoryType: CategoryType = CategoryType.getByValue(
            mCategoryTypeInt.getAndSet(newCategoryType.value)
        )
        if (newCategoryType != lastCategoryType) {
            mFolderBackStack.clear()
            updateContent()
        }
    }

    /**
     * Returns true when a folder level was popped, so the back press is consumed; at the root it
     * returns false and leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        val backState: FolderViewState?
        if (mFolderBackStack.count() > 0) {
            val folderPath = mFolderBackStack.pop()
            if (folderPath != null) {
                backState = folderPath.parentState
                // The popped entry's parent state is stored in mFolderViewState, so the parent
                // list is prepared with the view state it had before the folder was opened.
                updateContent(backState)
            }
            return true
        }
        return false
    }

    override fun onCreate() {
        analyticsLogger.log(newStartTestEmptyScreenImagesEvent())
        updateContent(clearListFirst = false)
        // Checked after the subscriptions are started; an empty local store for the current type
        // switches the refresher to FIRST_START.
        val isEmpty =
            when (mCategoryType) {
                CategoryType.CATALOG -> catalogStorage.isEmpty()
                else -> contentStorage.isEmpty()
            }
        if (isEmpty) {
            viewModel.setRefresherState(RefresherState.FIRST_START)
        }
    }

    override fun onExit() {
        stopObserving()
    }

    override fun onRefresh(isUserAction: Boolean) {
        val onRefreshComplete = { updateCompletionReason: UpdateCompletionReason ->
            if (updateCompletionReason != UpdateCompletionReason.TOO_OFTEN || isUserAction) {
                viewModel.setRefresherState(RefresherState.STOP)
            }
        }

        val onRefreshContentFailed =
            { e: Exception ->
                if (e is DomainException) {
                    when (e.error) {
                        DomainError.UNSUPPORTED_API_VERSION -> viewModel.showUnsupportedApiVersionError()
                        else -> viewModel.showError(
                            if (isUserAction && e.error == DomainError.NO_INTERNET) {
                                DomainError.NOTIFY_NO_INTERNET
                            } else {
                                e.error
                            }
                        )
                    }
                }
                e.printStackTrace()
            }

        launch {
            // Features are requested before either content update.
            accountRepository.requestFeatures()
            if (mCategoryType == CategoryType.CATALOG) {
                catalogRepository.updateCatalog(silently = !isUserAction,
                    onFailed = onRefreshContentFailed,
                    onComplete = onRefreshComplete)
            } else {
                contentRepository.updateContentList(
                    silently = !isUserAction,
                    onFailed = onRefreshContentFailed,
                    onComplete = onRefreshComplete
                )
                // Automatic refreshes of non-catalog types also run updateEmptyCatalog.
                if (!isUserAction) {
                    catalogRepository.updateEmptyCatalog()
                }
            }
        }
    }

    private fun startObserving() {
        // The local copy makes the flag and both observables use one folder id, even if the back
        // stack changes while this method runs.
        val mFolderId = mFolderId
        // The catalog root (id -1) shows the category list, not the content of one category.
        val isCatalogCategories = mCategoryType == CategoryType.CATALOG && mFolderId == -1L
        val itemsObservable: Observable<out List<BaseContentItem>> =
            when {
                isCatalogCategories -> catalogStorage.getCategories()
                mCategoryType == CategoryType.CATALOG -> catalogStorage.getContentObservable(mFolderId)
                else -> contentStorage.getContentObservable(mFolderId, mCategoryType)
            }
        // Only the subscribe callback is moved to the main thread by observeOn; the map into a
        // ContentListViewState runs upstream of it.
        mItemsSubscription =
            itemsObservable
                .map { onItemsChanged(it, isCatalogCategories) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.updateList(it) }

        val folderObservable =
            when (mCategoryType) {
                CategoryType.CATALOG -> catalogStorage.getCategoryObservable(mFolderId)
                else -> contentStorage.getFolderInfoObservable(mFolderId)
            }
        mFolderInfoSubscription =
            folderObservable
                .map { it.element?.name ?: "" }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.updateTitle(it) }

        // Every rebuild of the subscriptions also starts a silent refresh with isUserAction =
        // false.
        onRefresh(isUserAction = false)
    }

    /**
     * Reads the current folder state, category type and folder id at each emission, so preparation
     * uses whatever values are current when the items arrive.
     */
    private fun onItemsChanged(
        contentItems: List<BaseContentItem>,
        isCatalogCategories: Boolean
    ): ContentListViewState {
        val folderViewState = mFolderViewState.get()
        val mFolderId = mFolderId
        return contentListPreparer.prepare(
            contentItems = contentItems,
            isCatalogCategories = isCatalogCategories,
            folderViewState = folderViewState,
            categoryType = mCategoryType,
            folderId = mFolderId,
            lastOpenedContentItem = mLastOpenedContentItem
        )
    }

    private fun stopObserving() {
        mItemsSubscription.dispose()
        mFolderInfoSubscription.dispose()
    }

    /**
     * Order matters: old subscriptions are disposed before the new state is set, and the state is
     * set before startObserving, so the new subscription's first emission sees it.
     */
    private fun updateContent(viewState: FolderViewState? = null, clearListFirst: Boolean = true) {
        viewModel.updateList(mFolderId, clearListFirst = clearListFirst)
        stopObserving()
        mFolderViewState.set(viewState)
        startObserving()
        deleteCompleted()
    }

    private fun deleteCompleted() {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: last run at 100000 ms and now 130000 ms gives 30000 < 60000, so the call
        // returns; at 170000 ms it proceeds and records the new time.
        if (currentTime - mLastDeleteCompleted < MIN_PERIOD_BETWEEN_DELETING_COMPLETED) return
        mLastDeleteCompleted = currentTime
        launch {
            try {
                if (contentRepository.autoDeleteCompleted) {
                    contentRepository.deleteCompletedByForce()
                }
            } catch (e: Exception) {
                analyticsLogger.log(e)
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * In milliseconds, compared against differences of SystemClock.elapsedRealtime.
         */
        private const val MIN_PERIOD_BETWEEN_DELETING_COMPLETED = 60000L
    }
}
