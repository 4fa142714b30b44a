/*
 * Drives the knowledge base start screen by turning user actions into state results and one-off
 * events. On init it sets placeholders, refreshes account settings, then keeps collecting cached
 * start content, settings and collection icons, pushing each combination into state. The first
 * cached emission starts a network refresh chain: workspaces, then recent materials, then
 * bookmarks when that feature is on. Any failed step ends the chain, and the error is shown as an
 * event when workspaces are cached, or as a full error screen when they are not.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.StartContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshBookmarksUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshRecentContentUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KbDownloadsScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.CollapsibilityState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.Screen

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * Each injected refresh use case is invoked as a suspend function and returns an ApiResult, which
 * the process functions below branch on.
 */
class KnowledgeBaseExecutor @Inject constructor(
    userProvider: IUserProvider,

    private val navigator: IKnowledgeBaseNavigator,

    private val refreshWorkspaces: RefreshWorkspacesUseCase,
    private val refreshRecentContent: RefreshRecentContentUseCase,
    private val refreshBookmarks: RefreshBookmarksUseCase,

    private val repository: IKnowledgeBaseObserveRepository,
    private val documentDownloader: KnowledgeBaseDocumentDownloader,

    private val folderOpenHelper: FolderOpenHelper,

    private val accountKnowledgeBaseSettingsRefresher: AccountKnowledgeBaseSettingsRefresher,
    private val accountKnowledgeBaseSettingsStorage: IAccountKnowledgeBaseSettingsStorage
) : Executor<KnowledgeBaseAction, KnowledgeBaseState, KnowledgeBaseResult, KnowledgeBaseEvent>() {

    /**
     * Read once at construction, so the observed content and the refresh chain ignore any later
     * change to this flag for the executor's lifetime.
     */
    private val mIsFeatureBookmarksEnabled: Boolean = userProvider.features.isKnowledgeBaseBookmarksEnabled()

    /**
     * Guards setContent so that only the first cached emission starts a refresh; it is set right
     * after refresh() is called, not when that refresh finishes.
     */
    private var mFirstRefreshCompleted: Boolean = false
    private val mIsRefreshing = MutableStateFlow(true)
    /**
     * True once the observed content has at least one workspace; processError reads it to pick
     * between a transient event and a full error screen.
     */
    private val mHasCachedData = MutableStateFlow(false)
    private val mRecentContent = MutableStateFlow<List<RecentMaterial>>(emptyList())

    /**
     * Holds the icons from the latest combined emission, which are passed to setContent together
     * with the content.
     */
    private var mCollectionIcons: List<IconData> = emptyList()


    /**
     * Runs the cached-data pipeline in a launched coroutine and starts the folder helper right
     * away, without waiting for that coroutine.
     */
    override fun onInit() {
        super.onInit()

        coroutineScope.launch {
            reduce(KnowledgeBaseResult.SetPlaceholders)
            // Suspends until the settings refresh returns, so observation of cached content starts
            // only after it.
            accountKnowledgeBaseSettingsRefresher.tryRefresh()

            // Pairs start content with settings first, then adds icons; the transform reduces as a
            // side effect, and every new value from any of the three sources repeats it with the
            // latest of each.
            combine(
                repository.observeStartContent(mIsFeatureBookmarksEnabled),
                accountKnowledgeBaseSettingsStorage.settings
            ) { content, settings ->
                content to settings
            }.combine(
                flow = repository.observeCollectionIcons(),
                transform = { (content, settings), icons ->
                    reduce(KnowledgeBaseResult.SetAccountKnowledgeBaseSettings(settings))
                    mCollectionIcons = icons
                    setContent(content, mCollectionIcons)
                }
            ).launchIn(this)
        }

        // Started here so that OpenWorkspace actions can be passed to the helper;
        // SetFragmentActive later toggles whether it may open folders.
        folderOpenHelper.startIn(coroutineScope)
    }


    /**
     * Maps each action to navigation, download control, folder opening or a state toggle; only
     * Refresh starts network work.
     */
    override suspend fun execute(action: KnowledgeBaseAction, getState: () -> KnowledgeBaseState) {
        when (action) {
            is KnowledgeBaseAction.Refresh -> {
                // Passing true marks the refresh as user-started, unlike the automatic first
                // refresh from setContent, which uses false.
                refresh(withRefresher = true)
            }

            is KnowledgeBaseAction.Back -> {
                navigator.back()
            }

            is KnowledgeBaseAction.OpenSearch -> {
                navigator.openSearchFromKnowledgeBase()
            }

            is KnowledgeBaseAction.OpenDownloads -> {
                navigator.openScreen(KbDownloadsScreen)
            }

            is KnowledgeBaseAction.OpenWorkspace -> {
                folderOpenHelper.open(
                    id = action.id,
                    name = action.folderName,
                    mode = action.folderMode
                )
            }

            is KnowledgeBaseAction.OpenMaterial -> {
                navigator.openScreen(
                    KnowledgeBaseMaterialInfoScreen(id = action.id)
                )
            }

            is KnowledgeBaseAction.StopDownloadMaterial -> {
                documentDownloader.cancelDownload(action.id)
            }

            is KnowledgeBaseAction.SetFragmentActive -> {
                // Forwards screen visibility so the helper knows whether opening a folder is
                // currently allowed.
                folderOpenHelper.setCanOpen(action.isActive)
            }

            is KnowledgeBaseAction.ToggleRecentMaterials -> {
                toggleRecentMaterials(action.state)
            }

            is KnowledgeBaseAction.ToggleBookmarks -> {
                toggleBookmarks(action.state)
            }
        }
    }


    /**
     * Called on every combined emission; it triggers the one-time initial refresh, records whether
     * cached workspaces exist, then updates the displayed content.
     */
    private fun setContent(content: StartContent, icons: List<IconData>? = null) {
        if (!mFirstRefreshCompleted) {
            refresh()
            mFirstRefreshCompleted = true
        }

        mHasCachedData.value = content.workspaces.isNotEmpty()
        mRecentContent.value = content.recentMaterials

        updateContent(content, icons)
    }


    /**
     * Sections get EXPANDED when they have items and null when empty, for example two bookmarks
     * and no recent materials give EXPANDED and null. No result is reduced when there are no
     * workspaces.
     */
    private fun updateContent(content: StartContent, icons: List<IconData>? = null) {
        val bookmarksState = if (content.bookmarks.isNotEmpty()) CollapsibilityState.EXPANDED else null
        val recentMaterialsState = if (content.recentMaterials.isNotEmpty()) CollapsibilityState.EXPANDED else null
        if (content.workspaces.isNotEmpty()) {
            reduce(
                KnowledgeBaseResult.UpdateContent(
                    content = content,
                    recentMaterialsState = recentMaterialsState,
                    bookmarksState = bookmarksState,
                    icons = icons
                )
            )
        }
    }


    /**
     * invokeOnCompletion runs when the chain finishes normally, fails or is cancelled, so the
     * refreshing indicator is cleared in every case.
     */
    private fun refresh(withRefresher: Boolean = false) {
        mIsRefreshing.value = true
        // Signals a refresh start carrying the user-started flag; the completion handler always
        // resets it with false.
        reduce(KnowledgeBaseResult.SetRefreshing(withRefresher))
        coroutineScope.launch {
            val workspacesResult = refreshWorkspaces()
            processWorkspaceResult(workspacesResult)
        }.invokeOnCompletion {
            mIsRefreshing.value = false
            reduce(KnowledgeBaseResult.SetRefreshing(false))
        }
    }


    /**
     * With cached workspaces the current content stays visible and only a message event is sent;
     * without them the whole screen is replaced. NoInternet maps to the no-internet variant and
     * every other error type to the server-error variant.
     */
    private fun processError(result: ApiResult.Error<*>) {
        if (mHasCachedData.value) {
            event(
                when (result.errorType) {
                    ApiResult.ErrorType.NoInternet -> KnowledgeBaseEvent.ShowNoInternetError
                    else -> KnowledgeBaseEvent.ShowServerError
                }
            )
        } else {
            reduce(
                KnowledgeBaseResult.SetScreen(
                    when (result.errorType) {
                        ApiResult.ErrorType.NoInternet -> Screen.NO_INTERNET
                        else -> Screen.SERVER_ERROR
                    }
                )
            )
        }
    }


    /**
     * A null state is passed through unchanged, and the reducer decides what that means.
     */
    private fun toggleRecentMaterials(state: CollapsibilityState? = null) {
        reduce(KnowledgeBaseResult.ToggleRecentMaterials(state))
    }

    private fun toggleBookmarks(state: CollapsibilityState? = null) {
        reduce(KnowledgeBaseResult.ToggleBookmarks(state))
    }


    /**
     * Recent content is refreshed only after workspaces succeed; a workspace error stops the chain
     * here.
     */
    private suspend fun processWorkspaceResult(workspacesResult: ApiResult<List<Workspace>>) {
        when (workspacesResult) {
            is ApiResult.Success -> processRecentMaterialsResult(refreshRecentContent(), workspacesResult)
            is ApiResult.Error -> processError(result = workspacesResult)
        }
    }

    /**
     * The recent materials result carries only an Int, and just its success or failure is used;
     * the screen is decided from the workspaces result.
     */
    private suspend fun processRecentMaterialsResult(
        recentMaterialsResult: ApiResult<Int>,
        workspacesResult: ApiResult.Success<List<Workspace>>
    ) {
        when (recentMaterialsResult) {
            is ApiResult.Success -> {
                // With bookmarks disabled the bookmark request is skipped entirely and the screen
                // is set straight away.
                when (mIsFeatureBookmarksEnabled) {
                    false -> setScreen(workspacesResult)
                    true -> processBookmarksResult(workspacesResult, refreshBookmarks())
                }
            }
            is ApiResult.Error -> {
                processError(result = recentMaterialsResult)
            }
        }
    }

    /**
     * Runs last in the chain; only a successful bookmarks refresh leads to setScreen.
     */
    private fun processBookmarksResult(
        workspacesResult: ApiResult.Success<List<Workspace>>,
        bookmarksResult: ApiResult<Int>
    ) {
        when (bookmarksResult) {
            is ApiResult.Success -> setScreen(workspacesResult)
            is ApiResult.Error -> processError(result = bookmarksResult)
        }
    }


    /**
     * Chooses from the freshly fetched workspaces, not the cache: an empty list gives EMPTY, and
     * one or more workspaces give CONTENT.
     */
    private fun setScreen(workspacesResult: ApiResult.Success<List<Workspace>>) {
        reduce(
            KnowledgeBaseResult.SetScreen(
                screen = when (workspacesResult.data.isEmpty()) {
                    true -> Screen.EMPTY
                    false -> Screen.CONTENT
                }
            )
        )
    }
}
