/*
 * Drives one folder screen. `execute` dispatches each action: `init` seeds the state and starts
 * the observers, `refresh` fetches content and turns the outcome into a screen or a message, and
 * menu actions change the sort, the layout or the bookmark. Lasting state goes out through
 * `reduce`, and one-off messages through `event`. The fields `mFolderId`, `mContent`, `mIcons` and
 * `mToolbarState` are shared by the flows and the action handlers. `init` must therefore run
 * first: it sets the folder id the other calls send and the toolbar state the flows copy.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IKnowledgeBaseAppearanceSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BookmarkState
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ServerSortType
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AddBookmarkUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshFolderContentUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RemoveBookmarkUseCase
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.DesignSettingsMapper
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.prepareIcon
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A folder or workspace screen: its content as kept, refreshed from the portal, laid out and
 * sorted as the user chose for this folder, and its menu (share, sorting, layout, bookmark).
 */
internal class BaseFolderExecutor @Inject constructor(
    userProvider: IUserProvider,
    private val navigator: IKnowledgeBaseNavigator,
    private val menuItemsMapper: MenuItemsMapper,
    private val appearanceStorage: IKnowledgeBaseAppearanceSettingsStorage,
    private val accountKnowledgeBaseSettingsStorage: IAccountKnowledgeBaseSettingsStorage,
    private val refreshFolderContent: RefreshFolderContentUseCase,
    private val repository: IKnowledgeBaseObserveRepository,
    private val documentDownloader: KnowledgeBaseDocumentDownloader,
    private val folderOpenHelper: FolderOpenHelper,
    private val designSettingsMapper: DesignSettingsMapper,
    private val removeBookmark: RemoveBookmarkUseCase,
    private val addBookmark: AddBookmarkUseCase,
) : Executor<FolderAction, FolderState, FolderResult, FolderEvent>() {

    /**
     * Read once, when the executor is built; every menu it maps uses this value for the executor's
     * whole life.
     */
    private val mIsFeatureBookmarksEnabled = userProvider.features.isKnowledgeBaseBookmarksEnabled()
    /**
     * Stays empty until `init`. It doubles as the already-initialised flag and as the folder key
     * for refresh, sorting, layout and bookmark calls.
     */
    private var mFolderId: FolderId = ""
    /**
     * Latest content from the repository flow. It is kept so a new sort can re-map rows without
     * waiting for the flow, and so a failed refresh can tell whether rows are already shown.
     */
    private var mContent: FolderContent? = null
    private var mIcons: List<IconData> = emptyList()
    /**
     * The toolbar as last shown. The flows copy it to change one field and force it non-null, so
     * it must be set before they run; `init` sets it before launching them.
     */
    private var mToolbarState: ToolbarState? = null

    override fun onInit() {
        // Starts the folder-open collector in the executor's scope, so open requests are acted on
        // only while that scope lives.
        folderOpenHelper.startIn(coroutineScope)
    }

    override suspend fun execute(action: FolderAction, getState: () -> FolderState) {
        when (action) {
            is FolderAction.Init -> init(action)
            is FolderAction.SetFragmentActive -> folderOpenHelper.setCanOpen(action.isActive)
            // A refresh the user asks for shows the refreshing indicator; the first refresh from
            // `init` does not.
            FolderAction.Refresh -> refresh(withRefresher = true)
            // The menu is built from the current state's share link, layout, sort, bookmark status
            // and server sort, plus the feature flag.
            FolderAction.OpenMenu -> getState().run {
                event(FolderEvent.ShowMenu(menuItemsMapper.map(shareLink, appearance, sortType, mIsFeatureBookmarksEnabled, folderType, serverSortType)))
            }
            FolderAction.Back -> navigator.back()
            FolderAction.OpenSearch -> navigator.openSearchFromKnowledgeBase()
            is FolderAction.OpenFolder -> folderOpenHelper.open(id = action.id, name = action.folderName, mode = action.folderMode)
            is FolderAction.OpenMaterial -> navigator.openScreen(KnowledgeBaseMaterialInfoScreen(action.id))
            is FolderAction.StopDownloadMaterial -> documentDownloader.cancelDownload(action.id)
            is FolderAction.ExecuteMenuAction -> executeMenuAction(action.action, getState)
        }
    }

    /**
     * Pushes the initial state in order, then starts the observers and a first background refresh.
     * A layout or sort stored for this folder wins over the defaults.
     */
    private fun init(action: FolderAction.Init) {
        // A store is made for one folder; a screen restored after the process died inits it again.
        if (mFolderId.isNotEmpty()) return
        mFolderId = action.id
        reduce(FolderResult.SetInitialFolderId(action.id))
        reduce(FolderResult.SetFolderMode(action.folderMode))
        // Layout is stored per folder; when none is stored for this folder, it falls back to
        // `CARD`.
        reduce(FolderResult.SetAppearance(appearanceStorage.getAppearance(action.id) ?: Appearance.CARD))
        reduce(FolderResult.SetSortType(appearanceStorage.getSortType(action.id) ?: IKnowledgeBaseAppearanceSettingsStorage.DEFAULT_SORT_TYPE))
        // The toolbar starts from the caller's name, description and design, with the default
        // icon. The boolean argument is true for every folder mode except `WORKSPACE`.
        setToolbar(ToolbarState(action.folderName, action.folderDescription, FolderIcon.Default, action.folderMode != FolderMode.WORKSPACE, action.settings))
        // Placeholder rows stay until the content flow delivers content with at least one folder
        // or material.
        reduce(FolderResult.SetPlaceholders)

        // `combine` waits until each of the three flows has emitted once. After that, it re-runs
        // on any emission with the latest value of each.
        combine(
            repository.observeFolderContent(action.id),
            accountKnowledgeBaseSettingsStorage.settings,
            repository.observeCollectionIcons(),
        ) { content, settings, icons ->
            mContent = content
            mIcons = icons
            reduce(FolderResult.SetAccountKnowledgeBaseSettings(settings))
            reduce(FolderResult.SetServerSortState(content.serverSortType))
            // A workspace's own order is its default; a sort by hand chosen before stays.
            if (content.serverSortType == ServerSortType.CUSTOM && appearanceStorage.getSortType(action.id) == null) {
                reduce(FolderResult.SetSortType(SortType.Custom))
            }
            // The icon is resolved again on each emission, against the latest icon list.
            setToolbar(mToolbarState!!.copy(icon = content.icon.prepareIcon(icons)))
            // Rows are replaced only by non-empty content; an empty folder is shown through the
            // `Screen.EMPTY` that `refresh` sets.
            if (content.folders.isNotEmpty() || content.materials.isNotEmpty()) {
                reduce(FolderResult.UpdateFolderContent(content, icons))
            }
        }.launchIn(coroutineScope)

        // The folder may be null until it is stored; such emissions are skipped.
        repository.observeFolder(action.id).onEach { folder ->
            folder ?: return@onEach
            reduce(FolderResult.SetShareLink(folder.shareLink))
            reduce(
                FolderResult.SetFolderType(
                    if (folder.bookmarkState is BookmarkState.Marked) FolderType.FOLDER_IS_BOOKMARK else FolderType.FOLDER_IS_NOT_BOOKMARK
                )
            )
            // The title follows the stored name. The subtitle keeps the caller's description when
            // one was given, else takes the stored one with blank treated as none; for example, no
            // caller description and a stored "  " give a null subtitle.
            setToolbar(mToolbarState!!.copy(title = folder.name, subtitle = mToolbarState!!.subtitle ?: folder.description.ifBlank { null }))
        }.launchIn(coroutineScope)

        // A workspace takes its design from the workspace whose root it is.
        if (action.settings == null && action.folderMode == FolderMode.WORKSPACE) {
            // Looks for the workspace whose root folder is this one; when none matches, the
            // toolbar keeps its current design.
            repository.observeStartContent(false).onEach { content ->
                content.workspaces.find { it.rootFolderId == action.id }?.let { workspace ->
                    setToolbar(mToolbarState!!.copy(designSettings = designSettingsMapper.map(workspace.settings)))
                }
            }.launchIn(coroutineScope)
        }

        // Launched so `init` returns at once. Its result decides between the content, empty and
        // error screens.
        coroutineScope.launch { refresh(withRefresher = false) }
    }

    /**
     * The refreshing flag is cleared after both success and error, even when this call never set
     * it.
     */
    private suspend fun refresh(withRefresher: Boolean) {
        if (withRefresher) reduce(FolderResult.SetRefreshing(true))
        when (val result = refreshFolderContent(mFolderId)) {
            is ApiResult.Success -> reduce(
                FolderResult.SetScreen(if (result.data.folders.isEmpty() && result.data.materials.isEmpty()) Screen.EMPTY else Screen.CONTENT)
            )
            is ApiResult.Error -> {
                // True only when content is known and has at least one folder or material; null
                // content counts as none.
                val hasContent = mContent?.let { it.folders.isNotEmpty() || it.materials.isNotEmpty() } == true
                val noInternet = result.errorType == ApiResult.ErrorType.NoInternet
                // Content already shown stays; the error is only told.
                if (hasContent) {
                    // With rows on screen, the failure is only reported as a message, and the rows
                    // stay.
                    event(if (noInternet) FolderEvent.ShowNoInternetError else FolderEvent.ShowServerError)
                } else {
                    // With nothing shown, the whole screen switches to the matching error.
                    reduce(FolderResult.SetScreen(if (noInternet) Screen.NO_INTERNET else Screen.SERVER_ERROR))
                }
            }
        }
        reduce(FolderResult.SetRefreshing(false))
    }

    private suspend fun executeMenuAction(action: MenuAction, getState: () -> FolderState) {
        val state = getState()
        when (action) {
            MenuAction.SHARE -> event(FolderEvent.Share(state.shareLink))
            // Tapping the active sort again flips its direction. Switching to sort by name starts
            // ascending, so `ByName(ASC)` becomes `ByName(DESC)`, while any other sort becomes
            // `ByName(ASC)`.
            MenuAction.SORT_BY_NAME -> setSortType(
                SortType.ByName(if (state.sortType is SortType.ByName) state.sortType.direction.opposite() else SortType.Direction.ASC)
            )
            // Switching to sort by date starts descending; choosing date again while it is active
            // flips the direction.
            MenuAction.SORT_BY_DATE -> setSortType(
                SortType.ByDate(if (state.sortType is SortType.ByDate) state.sortType.direction.opposite() else SortType.Direction.DESC)
            )
            MenuAction.SORT_CUSTOM -> setSortType(SortType.Custom)
            MenuAction.CARD_VIEW -> setAppearance(Appearance.CARD)
            MenuAction.LIST_VIEW -> setAppearance(Appearance.LIST)
            // The result only shows a message. The folder type in state is not set here; it comes
            // only from `observeFolder`.
            MenuAction.ADD_BOOKMARK -> when (addBookmark(mFolderId)) {
                is ApiResult.Success -> event(FolderEvent.ShowBookmarkAdded)
                is ApiResult.Error -> event(FolderEvent.ShowServerError)
            }
            MenuAction.REMOVE_BOOKMARK -> when (removeBookmark(mFolderId)) {
                is ApiResult.Success -> event(FolderEvent.ShowBookmarkRemoved)
                is ApiResult.Error -> event(FolderEvent.ShowServerError)
            }
        }
    }

    /**
     * Saves the sort for this folder before applying it, then re-maps the kept content so rows
     * reorder without a new fetch. With no content yet, only the state changes.
     */
    private fun setSortType(sortType: SortType) {
        appearanceStorage.setSortType(mFolderId, sortType)
        reduce(FolderResult.SetSortType(sortType))
        mContent?.let { reduce(FolderResult.UpdateFolderContent(it, mIcons)) }
    }

    /**
     * Saves and applies the layout; the kept content is not re-mapped here, unlike in
     * `setSortType`.
     */
    private fun setAppearance(appearance: Appearance) {
        appearanceStorage.setAppearance(mFolderId, appearance)
        reduce(FolderResult.SetAppearance(appearance))
    }

    /**
     * The one place that sets the toolbar, so `mToolbarState` and the toolbar in state always
     * match.
     */
    private fun setToolbar(state: ToolbarState) {
        mToolbarState = state
        reduce(FolderResult.SetToolbarState(state))
    }

    /**
     * Flips a direction; for example, `DESC` gives `ASC`, and `ASC` gives `DESC`.
     */
    private fun SortType.Direction.opposite() =
        if (this == SortType.Direction.ASC) SortType.Direction.DESC else SortType.Direction.ASC
}
