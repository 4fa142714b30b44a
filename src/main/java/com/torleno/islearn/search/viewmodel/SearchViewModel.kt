/*
 * Drives a search screen by running a query through the search interactor and publishing progress,
 * results or errors to separate LiveData for catalog results and for other content. Each result
 * stream is mapped into list items on a background thread and then delivered on the main thread.
 * Recent queries are observed from construction until the view model is cleared, and taps on a
 * recent query or a suggestion are forwarded through setQueryEvent. The last query that produced
 * results is kept in SavedStateHandle so the init block can rerun it after process recreation.
 * Each new search disposes the previous search's subscriptions before subscribing again.
 */
package com.torleno.islearn.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.utils.IOpenLearningTrackInteractor
import com.torleno.islearn.corecontentui.LearningTrackWarningDialogViewModel
import com.torleno.islearn.corecontentui.ui.fastadapter.IContentListItemMapper
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.search.di.ISearchNavigator
import com.torleno.islearn.search.domain.usecases.SearchResultItem
import com.torleno.islearn.search.interactors.ISearchInteractor
import com.torleno.islearn.search.interactors.ISearchInteractorFactory
import com.torleno.islearn.search.ui.view.RecentQueriesViewState
import com.torleno.islearn.search.ui.view.SuggestionsViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel(
    interactorFactory: ISearchInteractorFactory,
    private val learningTrackFeatureToggle: ILearningTrackFeatureToggle,
    private val state: SavedStateHandle,
    private val navigator: ISearchNavigator,
    private val itemMapper: IContentListItemMapper,
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
) : ViewModel() {

    companion object {
        /**
         * Both keys are written only when a result arrives, so a search that never delivers
         * results is not restored.
         */
        private const val STATE_KEY_QUERY = "vm:query"
        private const val STATE_KEY_CATEGORY = "vm:category"
    }

    val catalogSearchResult: MutableLiveData<SearchResultViewState> = MutableLiveData()
    val contentSearchResult: MutableLiveData<SearchResultViewState> = MutableLiveData()
    val recentQueries: MutableLiveData<RecentQueriesViewState> = MutableLiveData(RecentQueriesViewState.Empty)
    val suggestions: MutableLiveData<SuggestionsViewState> = MutableLiveData()

    val setQueryEvent = SingleLiveEvent<String>()

    internal val mInteractor: ISearchInteractor = interactorFactory.getSearchInteractor()
    private val mOpenLearningTrackInteractor: IOpenLearningTrackInteractor = interactorFactory.getOpenLearningTrackInteractor()
    private var mGetSuggestionsJob: Job? = null
    private val mLearningTrackWarningDialogViewModel = LearningTrackWarningDialogViewModel()

    /**
     * Holds one disposable per SearchResultItem of the current search and is emptied each time a
     * search is cancelled.
     */
    private var mSearchSubscriptions: MutableList<Disposable> = mutableListOf()
    private var mRecentsSubscription: Disposable? = null


    /**
     * An empty list of recent queries maps to Empty, and an error also falls back to Empty, so the
     * screen never shows a stale list after a failure.
     */
    init {
        mRecentsSubscription = mInteractor.getRecentQueries()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it.isEmpty()) recentQueries.value = RecentQueriesViewState.Empty
                else recentQueries.value = RecentQueriesViewState.RecentQueries(it) { query ->
                    setQueryEvent.value = query
                }
            }, onError = {
                it.printStackTrace()
                recentQueries.postValue(RecentQueriesViewState.Empty)
            })
        // Restore the last search after process recreation
        val lastQuery = state.get<String>(STATE_KEY_QUERY)
        // The category is stored as its Int value and converted back with getByValue, and the
        // search is restored only when both keys are present.
        val category = state.get<Int>(STATE_KEY_CATEGORY)
        if (lastQuery != null && category != null) {
            search(lastQuery, CategoryType.getByValue(category))
        }
    }

    fun pauseObserving() = mInteractor.pauseSearchResultObserving()

    fun resumeObserving() = mInteractor.resumeSearchResultObserving()

    fun shouldShowCategoryMenu() = mInteractor.getCatalogEnabled()

    /**
     * Only the requested category's LiveData switches to InProgress, while the other keeps its
     * previous state until a result for it arrives.
     */
    fun search(query: String, category: CategoryType) {
        when (category) {
            CategoryType.CATALOG -> catalogSearchResult.value = SearchResultViewState.InProgress
            else -> contentSearchResult.value = SearchResultViewState.InProgress
        }
        // Old subscriptions are disposed before new ones start, so late results from an earlier
        // query cannot overwrite the new ones.
        cancelSearchResultSubscription()
        for (searchResultItem in mInteractor.searchContent(query).getList()) {
            addSubscription(query, category, searchResultItem)
        }
    }

    private fun addSubscription(
        query: String,
        category: CategoryType,
        searchResultItem: SearchResultItem
    ) {
        // The saved category is the requested one, but results are routed by each item's own
        // categoryType. For example, a CATALOG search whose item reports another category fills
        // contentSearchResult while CATALOG is what gets saved.
        mSearchSubscriptions.add(searchResultItem
            .getObservable()
            .observeOn(Schedulers.computation())
            .map { itemMapper.mapCourses(it, mapOf()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { courses ->
                state[STATE_KEY_QUERY] = query
                state[STATE_KEY_CATEGORY] = category.value
                when (val categoryType = searchResultItem.categoryType) {
                    CategoryType.CATALOG -> catalogSearchResult.value = SearchResultViewState.Results(courses, query, categoryType)
                    else -> contentSearchResult.value = SearchResultViewState.Results(courses, query, categoryType)
                }
            }, onError = {
                it.printStackTrace()
                when (searchResultItem.categoryType) {
                    // Errors are handled per item, so one failing stream marks only its own
                    // LiveData as Error and the others keep delivering.
                    CategoryType.CATALOG -> catalogSearchResult.value = SearchResultViewState.Error
                    else -> contentSearchResult.value = SearchResultViewState.Error
                }
            })
        )
    }

    /**
     * Saved state keys are left in place here, so a recreated process would still rerun the last
     * query.
     */
    fun resetSearchResults() {
        cancelSearchResultSubscription()
        catalogSearchResult.value = SearchResultViewState.Empty
        contentSearchResult.value = SearchResultViewState.Empty
    }

    fun onContentClick(contentItem: BaseContentItem, catalogContent: Boolean) {
        // The learning-track type is checked before the concrete class. A CatalogCategoryItem
        // always opens its wrapped item as catalog content, and any other item class does nothing.
        if (contentItem.type == ContentItemType.learning_track) {
            onLearningTrackClick(LearningTrackId(contentItem.id))
        } else {
            if (contentItem is ContentItem) {
                navigator.openContentInfo(contentItem.type, contentItem.id, catalogContent)
            } else if (contentItem is CatalogCategoryItem) {
                navigator.openContentInfo(contentItem.contentItem.type, contentItem.contentItem.id, true)
            }
        }
    }

    fun onLearningTrackClick(id: LearningTrackId) {
        // When the toggle is off, the learning track is opened through the interactor only from
        // the warning dialog's callback.
        if (learningTrackFeatureToggle.isEnabled()) {
            navigator.openLearningTrack(id)
        } else {
            mLearningTrackWarningDialogViewModel.showDialog {
                mOpenLearningTrackInteractor.open(id)
            }
        }
    }

    fun addQueryToRecentList(query: String) = mInteractor.addQueryToRecentList(query)

    fun updateSuggestions(query: String) {
        // Cancelling the previous job first means only the latest query's suggestions are
        // assigned, and blank input clears the suggestions without calling the interactor.
        cancelSuggestionsGetting()
        if (query.isBlank()) {
            suggestions.value = SuggestionsViewState.Empty
        } else {
            mGetSuggestionsJob = viewModelScope.launch {
                suggestions.value = mInteractor.getSuggestions(query)
                    .await()
                    .let { SuggestionsViewState.Suggestions(it) { query -> setQueryEvent.value = query } }
            }
        }
    }

    fun deleteContentItem(contentId: Long, onComplete: () -> Unit) {
        // onComplete runs only after the deletion's await returns. This job is not tracked, so it
        // stops only when viewModelScope is cancelled.
        viewModelScope.launch {
            mInteractor.deleteContentItem(contentId).await()
            onComplete()
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelSearchResultSubscription()
        cancelSuggestionsGetting()
        mRecentsSubscription?.dispose()
    }

    private fun cancelSearchResultSubscription() {
        for (searchSubscription in mSearchSubscriptions) {
            searchSubscription.dispose()
        }
        // The list is cleared after disposing so that the next search starts with only its own
        // subscriptions.
        mSearchSubscriptions.clear()
    }

    private fun cancelSuggestionsGetting() {
        mGetSuggestionsJob?.cancel()
    }
}
