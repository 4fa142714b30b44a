/*
 * Drives the knowledge base tab of the search screen. On creation it keeps a mapped
 * recent-materials list up to date from the repository and account settings, refreshes workspaces
 * and recent content, and starts listening to the shared query. A blank query shows the recent
 * list or an empty stub. Any other query runs the search use case, maps the results, reports their
 * count through the synchronizer, and sets the screen type to content, not found or an error. A
 * tap on a result first clears search focus, then opens a folder through the helper or a
 * material's info screen.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.search

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshRecentContentUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SearchUseCase
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.SearchScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.IKbItemCallback
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.SearchItemsMapper
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The search screen's knowledge base tab: with no query the recently viewed materials, otherwise
 * what the portal finds for the query typed on the search screen; the count found goes back to
 * the tab's title.
 */
internal class KbSearchViewModel @Inject constructor(
    initialState: SearchState,
    private val repository: IKnowledgeBaseObserveRepository,
    private val navigator: IKnowledgeBaseNavigator,
    private val searchSynchronizer: ISearchSynchronizerChild,
    private val itemsMapper: SearchItemsMapper,
    private val searchUseCase: SearchUseCase,
    private val folderOpenHelper: FolderOpenHelper,
    private val refreshRecentContent: RefreshRecentContentUseCase,
    private val refreshWorkspaces: RefreshWorkspacesUseCase,
    private val accountKnowledgeBaseSettingsStorage: IAccountKnowledgeBaseSettingsStorage,
) : SingleStateViewModel<SearchState, Nothing>(initialState) {

    /**
     * Folder taps go through FolderOpenHelper, whose permission to open is switched by setActive.
     * Stopping a download does nothing on this tab.
     */
    val itemCallback: IKbItemCallback = object : IKbItemCallback {
        override fun onFolderClick(
            id: FolderId,
            folderName: String,
            folderDescription: String?,
            settings: WorkspaceDesignUISettings?,
            folderMode: FolderMode,
        ) {
            searchSynchronizer.disableSearchFocus()
            folderOpenHelper.open(id = id, name = folderName, mode = folderMode, description = folderDescription, settings = settings)
        }

        override fun onMaterialClick(id: MaterialId) {
            searchSynchronizer.disableSearchFocus()
            navigator.openScreen(KnowledgeBaseMaterialInfoScreen(id))
        }

        override fun onStopDownloadMaterial(id: MaterialId) = Unit
    }

    private var mSearchJob: Job? = null

    init {
        // Starts the helper in the view model's scope, so its work ends when the view model is
        // cleared.
        folderOpenHelper.startIn(viewModelScope)
        // Runs again whenever either flow emits, once both have emitted at least once. The recent
        // list is always remapped, but the screen type changes only while the query is blank, so a
        // shown search result is not replaced. For example, if recent becomes empty while the
        // query is blank, the screen switches to EMPTY_LIST.
        combine(
            repository.observeRecentMaterials(),
            accountKnowledgeBaseSettingsStorage.settings,
        ) { recent, settings ->
            modifyState {
                copy(
                    recentItemsList = itemsMapper.mapRecent(recent, settings),
                    screenType = if (query.isBlank()) recentScreen(recent.isNotEmpty()) else screenType,
                )
            }
        }.launchIn(viewModelScope)
        // Both refreshes run in one coroutine, so recent content is refreshed only after the
        // workspace refresh returns. Their return values are not used.
        viewModelScope.launch {
            refreshWorkspaces()
            refreshRecentContent()
        }
        viewModelScope.launch {
            // collectLatest cancels a running search when a new query arrives, so a slow reply for
            // an old query cannot overwrite the state of a newer one.
            searchSynchronizer.searchQuery.collectLatest(::search)
        }
    }

    fun setActive(isActive: Boolean) = folderOpenHelper.setCanOpen(isActive)

    private suspend fun search(query: String) {
        // Whitespace also counts as blank. For example, "  " resets the count to 0, clears old
        // results and falls back to the recent list or its empty stub.
        if (query.isBlank()) {
            searchSynchronizer.setContentItemsCount(0)
            modifyState { copy(query = query, screenType = recentScreen(recentItemsList.isNotEmpty()), itemsList = emptyList()) }
            return
        }
        // The query is stored before the request, so the recent-list collector above already sees
        // a non-blank query and leaves LOADING in place.
        modifyState { copy(query = query, screenType = SearchScreen.LOADING) }
        when (val result = searchUseCase(query)) {
            is ApiResult.Success -> {
                val content = result.data
                // The count adds all three kinds of result. For example, 2 materials, 1 folder and
                // 0 workspaces give 3, while a total of 0 selects NOT_FOUND_LIST.
                val count = content.materials.size + content.folders.size + content.workspace.size
                // first() takes the current settings and icons once, so later changes to them do
                // not remap these results.
                val settings = accountKnowledgeBaseSettingsStorage.settings.first()
                val icons = repository.observeCollectionIcons().first()
                searchSynchronizer.setContentItemsCount(count)
                modifyState {
                    copy(
                        itemsList = itemsMapper.mapResults(content, query, settings, icons),
                        screenType = if (count == 0) SearchScreen.NOT_FOUND_LIST else SearchScreen.CONTENT,
                    )
                }
            }
            is ApiResult.Error -> {
                searchSynchronizer.setContentItemsCount(0)
                modifyState {
                    // Only the NoInternet error type has its own screen, and every other error
                    // shows SERVER_ERROR. itemsList is left as it was.
                    copy(screenType = if (result.errorType == ApiResult.ErrorType.NoInternet) SearchScreen.NO_INTERNET else SearchScreen.SERVER_ERROR)
                }
            }
        }
    }

    private fun recentScreen(hasRecent: Boolean) = if (hasRecent) SearchScreen.RECENT else SearchScreen.EMPTY_LIST
}
