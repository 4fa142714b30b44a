/*
 * Drives the search screen's single SearchState. The init block collects recent queries for the
 * view model's life, and init(openingPoint) builds the tabs once; when a knowledge base tab is
 * present, it also starts the synchronizer and mirrors its count. Each keystroke cancels the
 * pending suggestions job before starting another. Submitting records the query, searches courses
 * and catalog, and keeps the results only if that query is still the submitted one.
 */
package com.torleno.islearn.search.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.KnowledgeBaseVersion
import com.torleno.islearn.feature_account_api.domain.account.atLeast
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchSynchronizerRoot
import com.torleno.islearn.search.domain.usecases.AddQueryToRecentUseCase
import com.torleno.islearn.search.domain.usecases.DeleteContentItemUseCase
import com.torleno.islearn.search.domain.usecases.DeleteQueryFromRecentUseCase
import com.torleno.islearn.search.domain.usecases.GetRecentQueriesUseCase
import com.torleno.islearn.search.domain.usecases.GetSuggestionsUseCase
import com.torleno.islearn.search.domain.usecases.SearchContentUseCase
import com.torleno.islearn.search.navigation.ISearchNavigator
import com.torleno.islearn.search.navigation.SearchScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Searches the user's courses and the catalog kept on the device, and the knowledge base through
 * its tab; keeps the recent queries and suggests titles while the user types.
 */
class SearchViewModel @Inject constructor(
    initialState: SearchState,
    getRecentQueries: GetRecentQueriesUseCase,
    private val userProvider: IUserProvider,
    private val openLearningTrackInBrowser: OpenLearningTrackInBrowserUseCase,
    private val learningTrackFeatureToggle: ILearningTrackFeatureToggle,
    private val navigator: ISearchNavigator,
    private val searchContentItemMapper: ISearchContentItemMapper,
    private val deleteContentItem: DeleteContentItemUseCase,
    private val searchContent: SearchContentUseCase,
    private val addQueryToRecent: AddQueryToRecentUseCase,
    private val getSuggestions: GetSuggestionsUseCase,
    private val deleteQueryFromRecent: DeleteQueryFromRecentUseCase,
    private val launchContentUseCase: ILaunchContentUseCase,
    private val searchSynchronizer: IKnowledgeBaseSearchSynchronizerRoot,
) : SingleStateViewModel<SearchState, Nothing>(initialState) {

    /**
     * True only when the knowledge base tab was built; onSubmit and onCleared use the synchronizer
     * only then.
     */
    private var mIsKnowledgeBaseSearched = false
    /**
     * The pending suggestions request, cancelled by every keystroke and by submit so an older
     * answer cannot overwrite a newer state.
     */
    private var mSuggestionsJob: Job? = null

    init {
        getRecentQueries().onEach { queries -> modifyState { copy(recentQueries = queries) } }.launchIn(viewModelScope)
    }

    /** The tabs, with the one of where the search was opened from selected. */
    fun init(openingPoint: SearchScreen.OpeningPoint) {
        // Tabs already exist after the first call, so repeated calls neither rebuild them nor
        // start the synchronizer twice.
        if (CurrentState.tabs.isNotEmpty()) return
        val features = userProvider.features
        val selected = when (openingPoint) {
            SearchScreen.OpeningPoint.MY_COURSES -> SearchTab.COURSES
            SearchScreen.OpeningPoint.CATALOG -> SearchTab.CATALOG
            SearchScreen.OpeningPoint.KNOWLEDGE_BASE -> SearchTab.KNOWLEDGE_BASE
        }
        val tabs = buildList {
            add(SearchTab.COURSES)
            // Courses is always first; catalog is also added when the search was opened from it,
            // even with the feature off.
            if (features.isCoursesCatalogEnabled || selected == SearchTab.CATALOG) add(SearchTab.CATALOG)
            if (features.isResourcesBaseEnabled && features.preferredKnowledgeBaseVersion.atLeast(KnowledgeBaseVersion.V_2)) {
                add(SearchTab.KNOWLEDGE_BASE)
            }
        }
        mIsKnowledgeBaseSearched = SearchTab.KNOWLEDGE_BASE in tabs
        // Only the knowledge base tab can be chosen yet not built; in that case the first tab,
        // courses, is selected instead.
        modifyState { copy(tabs = tabs.map { TabItem(it, isSelected = it == selected || (it == tabs.first() && selected !in tabs)) }) }
        if (mIsKnowledgeBaseSearched) {
            searchSynchronizer.init()
            // The knowledge base tab's badge follows the synchronizer's count for the view model's
            // lifetime.
            searchSynchronizer.contentItemsCount.onEach { count -> setCount(SearchTab.KNOWLEDGE_BASE, count) }.launchIn(viewModelScope)
        }
    }

    fun onQueryChanged(query: String) {
        modifyState { copy(query = query) }
        mSuggestionsJob?.cancel()
        if (query.isBlank()) {
            modifyState { copy(suggestions = emptyList()) }
        } else if (query.trim() != CurrentState.submittedQuery) {
            // The trimmed text is sent, so "  kot " asks for suggestions for "kot", while the
            // state keeps the untrimmed query.
            mSuggestionsJob = viewModelScope.launch {
                val suggestions = getSuggestions(query.trim())
                modifyState { copy(suggestions = suggestions) }
            }
        }
    }

    /** Searches every tab for [query]; a blank query searches nothing. */
    fun onSubmit(query: String) {
        val text = query.trim()
        if (text.isBlank()) return
        mSuggestionsJob?.cancel()
        // query is replaced by the trimmed text, so isSearchShown, which compares it with
        // submittedQuery, becomes true.
        modifyState { copy(query = text, submittedQuery = text, suggestions = emptyList()) }
        if (mIsKnowledgeBaseSearched) searchSynchronizer.setSearchQuery(text)
        viewModelScope.launch {
            // Recording the query first moves it to the top of the recent list, which updates
            // through the flow collected in init.
            addQueryToRecent(text)
            val courses = searchContentItemMapper.mapSearchList(false, searchContent.searchCourses(text))
            // The flag passed to the mapper is true only for the catalog list, matching the
            // isCatalog the catalog tab uses.
            val catalog = searchContentItemMapper.mapSearchList(true, searchContent.searchCatalog(text))
            // Earlier searches are not cancelled, so this check drops stale ones: submit "a" then
            // "ab", and if "a" finishes last, its results are discarded.
            if (CurrentState.submittedQuery != text) return@launch
            modifyState { copy(courses = courses, catalog = catalog) }
            setCount(SearchTab.COURSES, courses.size)
            setCount(SearchTab.CATALOG, catalog.size)
        }
    }

    fun onDeleteRecentQuery(query: String) {
        // The recent list refreshes through the collected flow, so no state is changed here.
        viewModelScope.launch { deleteQueryFromRecent(query) }
    }

    fun onTabSelected(tab: SearchTab) {
        modifyState { copy(tabs = tabs.map { it.copy(isSelected = it.type == tab) }) }
    }

    fun onContentClick(item: Any, isCatalog: Boolean) {
        val content = item as? BaseContentItem ?: return
        when {
            // Learning tracks open in the app only when the toggle is on; otherwise they open in
            // the browser by their id.
            content.isLearningTrack -> if (learningTrackFeatureToggle.isEnabled()) {
                navigator.openLearningTrack(content.id)
            } else {
                openLearningTrackInBrowser(LearningTrackId(content.id))
            }
            else -> content.userContentItem.let { navigator.openContentInfo(it.type, it.id, it.uid, isCatalog) }
        }
    }

    fun onLaunchClick(item: Any, isCatalog: Boolean) {
        // Only a UserContentItem can be launched, and other items are ignored; the launch info
        // carries no learning path or answer and requests no sync.
        val content = item as? UserContentItem ?: return
        launchContentUseCase.launchContent {
            ContentLaunchInfo(content.id, null, fromCatalog = isCatalog, needToSync = false, learningPathId = null, answerId = null)
        }
    }

    /** Removes a course the portal took away, then searches again. */
    fun onDeleteContentItem(contentId: Long) {
        viewModelScope.launch {
            deleteContentItem(contentId)
            // Rerunning onSubmit refreshes the results and counts, moves the query to the top of
            // the recent list again and resets the field to that text; with no submitted query,
            // nothing reruns.
            CurrentState.submittedQuery?.let(::onSubmit)
        }
    }

    fun back() = navigator.back()

    override fun onCleared() {
        if (mIsKnowledgeBaseSearched) searchSynchronizer.clear()
        super.onCleared()
    }

    private fun setCount(tab: SearchTab, count: Int) {
        modifyState { copy(tabs = tabs.map { if (it.type == tab) it.copy(count = count) else it }) }
    }
}
