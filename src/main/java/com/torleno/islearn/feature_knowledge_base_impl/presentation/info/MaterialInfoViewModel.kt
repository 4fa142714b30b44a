/*
 * Drives the material details screen by loading and observing one material and turning user
 * actions into state changes, events and navigation. init stores the id, starts a refresh of
 * bookmarks and content info, and collects the repository's material flow. Each emission replaces
 * mMaterial and rebuilds the displayed info through the mapper. Actions such as open, download,
 * bookmark, feedback and share read mMaterial, so they return early until the first emission has
 * arrived. Document downloads go through the downloader with one shared callback, which switches
 * button loading states and, when mNeedOpenAfterDownloading is set, opens the downloaded file
 * after OPEN_DELAY.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info

import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BookmarkState
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialOpenInfo
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AddBookmarkUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.ManageDownloadsUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshBookmarksUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshContentInfoUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RemoveBookmarkUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SendFeedbackUseCase
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseArticleScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoState.Screen
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The injected coroutineScope is used only in openLinkOnSuccess; every other coroutine here runs
 * in viewModelScope.
 */
class MaterialInfoViewModel @Inject constructor(
    initialState: MaterialInfoState,
    userProvider: IUserProvider,
    private val refreshContentInfo: RefreshContentInfoUseCase,
    private val refreshBookmarks: RefreshBookmarksUseCase,
    private val repository: IKnowledgeBaseObserveRepository,
    private val navigator: IKnowledgeBaseNavigator,
    private val materialInfoMapper: MaterialInfoMapper,
    private val fileOpener: IFileOpener,
    private val downloader: KnowledgeBaseDocumentDownloader,
    private val manageDownloads: ManageDownloadsUseCase,
    private val getMaterialOpenInfo: GetMaterialOpenInfoUseCase,
    private val removeBookmark: RemoveBookmarkUseCase,
    private val addBookmark: AddBookmarkUseCase,
    private val commentsSourceFactory: IKnowledgeBaseCommentsSourceFactory,
    private val sendFeedback: SendFeedbackUseCase,
    private val linkHandler: ILinkHandler,
    private val coroutineScope: CoroutineScope
) : SingleStateViewModel<MaterialInfoState, MaterialInfoEvent>(
    initialState
) {

    companion object {
        /**
         * Delay in milliseconds that onDownloadComplete waits before updating state and reading
         * the downloaded file path.
         */
        private const val OPEN_DELAY = 400L
    }

    /**
     * Assigned only inside the repository flow collected in init; every action checks
     * isInitialized, so calls made before the first emission do nothing.
     */
    private lateinit var mMaterial: KbContent.Material
    /**
     * Read by onDownloadComplete to decide whether the finished file is opened. open() and the
     * external-downloads branch set it to true; queueing a not-downloaded material sets it to
     * false.
     */
    private var mNeedOpenAfterDownloading: Boolean = false
    /**
     * Stored by init and passed on to the article screen when an Article material is opened.
     */
    private var mArticleBlockKey: String? = null

    /**
     * Both feature flags are read once at construction and then passed to the mapper on every
     * emission.
     */
    private val mIsFeatureBookmarksEnabled = userProvider.features.isKnowledgeBaseBookmarksEnabled()
    private val mIsFeedbackMaterialsEnabled = userProvider.features.isKnowledgeBaseFeedbackMaterialsEnabled()

    /**
     * Shared by every downloader.download call. onError forwards directly, while the other
     * callbacks launch on viewModelScope before touching state.
     */
    private val mCallback = object : KnowledgeBaseDocumentDownloader.Callback {
        override fun onError(result: GetMaterialResult.Error) = onOpenDocumentError(result)
        override fun onDownloadError(error: DownloadState.Error) {
            viewModelScope.launch { this@MaterialInfoViewModel.onDownloadError(error) }
        }

        // Once the download URL has been obtained, the material-loading state is applied: all
        // buttons are disabled and the open and storage spinners are cleared for the rest of the
        // download.
        override fun onGetDownloadUrlComplete() {
            viewModelScope.launch { setMaterialIsLoading(true) }
        }

        override fun onDownloadComplete() {
            viewModelScope.launch {
                // The file path comes from mMaterial.downloadingState as last emitted by the
                // repository, not from the callback. If that state is not Downloaded after the
                // delay, buttons are re-enabled but nothing opens.
                delay(OPEN_DELAY)
                if (!this@MaterialInfoViewModel::mMaterial.isInitialized) return@launch
                setMaterialIsLoading(false)
                val downloadingState = mMaterial.downloadingState
                if (downloadingState is MaterialDownloadingState.Downloaded && mNeedOpenAfterDownloading) {
                    val material = File(downloadingState.filePath)
                    fileOpener.open(material)
                }
            }
        }
    }

    /**
     * Keeps the open button's enabled flag, shows its spinner and disables both download buttons.
     * Yields null when info is null.
     */
    private val mOpenButtonIsLoadingState: MaterialInfo?
        get() {
            return CurrentState.info?.copy(
                openButtonState = CurrentState.info!!.openButtonState.copy(
                    isEnabled = CurrentState.info!!.openButtonState.isEnabled,
                    isLoading = true
                ),
                downloadButtonState = CurrentState.info!!.downloadButtonState.copy(
                    isEnabled = false
                ),
                downloadToStorageButtonState = CurrentState.info!!.downloadToStorageButtonState.copy(
                    isEnabled = false
                )
            )
        }

    /**
     * Shows the storage-download spinner without changing that button's enabled flag, and disables
     * the open and download buttons.
     */
    private val mDownloadToStorageIsLoadingState: MaterialInfo?
        get() {
            return CurrentState.info?.copy(
                openButtonState = CurrentState.info!!.openButtonState.copy(
                    isEnabled = false
                ),
                downloadButtonState = CurrentState.info!!.downloadButtonState.copy(
                    isEnabled = false
                ),
                downloadToStorageButtonState = CurrentState.info!!.downloadToStorageButtonState.copy(
                    isLoading = true
                )
            )
        }

    /**
     * Disables all three buttons and clears both spinners; used while a download is running after
     * the URL has been resolved.
     */
    private val mMaterialIsLoadingState: MaterialInfo?
        get() {
            return CurrentState.info?.copy(
                openButtonState = CurrentState.info!!.openButtonState.copy(
                    isEnabled = false,
                    isLoading = false
                ),
                downloadButtonState = CurrentState.info!!.downloadButtonState.copy(
                    isEnabled = false
                ),
                downloadToStorageButtonState = CurrentState.info!!.downloadToStorageButtonState.copy(
                    isEnabled = false,
                    isLoading = false
                )
            )
        }

    /**
     * Enables all three buttons whatever values the mapper produced. The next repository emission
     * rebuilds them from the mapper.
     */
    private val mMaterialIsNotLoadingState: MaterialInfo?
        get() {
            return CurrentState.info?.copy(
                openButtonState = CurrentState.info!!.openButtonState.copy(
                    isEnabled = true,
                    isLoading = false
                ),
                downloadButtonState = CurrentState.info!!.downloadButtonState.copy(
                    isEnabled = true
                ),
                downloadToStorageButtonState = CurrentState.info!!.downloadToStorageButtonState.copy(
                    isEnabled = true,
                    isLoading = false
                )
            )
        }

    /**
     * refresh() launches its own coroutine, so observation starts without waiting for the network
     * calls. The flow is collected in the coroutine started here, so collection lasts as long as
     * viewModelScope does.
     */
    fun init(id: String, canOpen: Boolean, articleBlockKey: String?, fromArticle: Boolean) {
        modifyState { it.copy(id = id) }
        mArticleBlockKey = articleBlockKey
        viewModelScope.launch {
            refresh()
            repository.observeMaterial(id)
                .onEach { material ->
                    mMaterial = material
                    // The screen switches to CONTENT only when the material has a non-blank
                    // shareLink; otherwise it keeps its current value, such as an error screen set
                    // by onRefreshError.
                    modifyState {
                        it.copy(
                            info = materialInfoMapper.map(
                                material = material,
                                isOpenEnabled = canOpen,
                                isFeatureBookmarksEnabled = mIsFeatureBookmarksEnabled,
                                isFeedbackMaterialsEnabled = mIsFeedbackMaterialsEnabled,
                                fromArticle = fromArticle
                            ),
                            screen = if (material.shareLink.isNotBlank()) Screen.CONTENT else it.screen
                        )
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * An error screen replaces the content only when there is nothing to show. That means no local
     * record, no material received yet, or a blank shareLink. For example, NO_INTERNET with a
     * cached material that has a share link leaves CONTENT in place.
     */
    private suspend fun onRefreshError(e: GetMaterialResult.Error) {
        val hasContent = repository.exists(CurrentState.id)
        // Error values other than the three listed map to SERVER_ERROR.
        val screen = when (e) {
            GetMaterialResult.Error.NO_INTERNET -> Screen.NO_INTERNET
            GetMaterialResult.Error.NO_ACCESS -> Screen.NO_ACCESS
            GetMaterialResult.Error.NOT_FOUND -> Screen.NOT_FOUND
            else -> Screen.SERVER_ERROR
        }
        if (!hasContent || !this::mMaterial.isInitialized || mMaterial.shareLink.isNullOrBlank()) {
            modifyState { it.copy(screen = screen) }
        }
    }

    private fun onRefreshError(errorType: ApiResult.ErrorType) {
        val screen = when (errorType) {
            is ApiResult.ErrorType.NoInternet -> Screen.NO_INTERNET
            else -> Screen.SERVER_ERROR
        }
    }

    /**
     * Bookmarks are refreshed first, then content info, one after the other in a single coroutine.
     * The content refresh runs even when the bookmark refresh failed.
     */
    fun refresh() {
        viewModelScope.launch {
            // Success results need no handling; displayed data arrives through the repository flow
            // observed in init.
            when (val result = refreshBookmarks()) {
                is ApiResult.Error -> onRefreshError(result.errorType)
                is ApiResult.Success<*> -> {}
            }

            // Uses the id stored in state by init.
            when (val result = refreshContentInfo(CurrentState.id)) {
                is GetMaterialResult.Error -> onRefreshError(result)
                is GetMaterialResult.Success<*> -> {}
            }
        }
    }

    fun back() {
        navigator.back()
    }

    /**
     * The flag is set before dispatching, so a document downloaded as part of this call is opened
     * by the callback. Unknown types do nothing but still leave the flag set.
     */
    fun open() {
        if (!this::mMaterial.isInitialized) return
        mNeedOpenAfterDownloading = true
        when (mMaterial.type) {
            is MaterialType.Article -> {
                // The info screen is popped before the article screen is opened, so the article
                // replaces it rather than stacking on top of it.
                navigator.back()
                navigator.openScreen(KnowledgeBaseArticleScreen(mMaterial.id, mArticleBlockKey))
            }
            is MaterialType.Document -> openDocument()
            is MaterialType.Link -> openLink(mMaterial.id)
            is MaterialType.Unknown -> {}
        }
    }

    fun share() {
        if (!this::mMaterial.isInitialized) return
        event { MaterialInfoEvent.OpenShareDialog(mMaterial.shareLink) }
    }

    /**
     * There are three cases. An external-storage download is started and then opened. A material
     * that is not downloaded is queued with canOpen false and is not opened automatically. Any
     * other downloading state is handed to the manage-downloads use case.
     */
    fun manageDownloads(isDestinationInExternalDownloads: Boolean) {
        if (!this::mMaterial.isInitialized) return
        // Explicitly download for openning else add to download queue
        if (isDestinationInExternalDownloads) {
            mNeedOpenAfterDownloading = true
            tryDownloadMaterial(false, isDestinationInExternalDownloads)
        } else if (mMaterial.downloadingState == MaterialDownloadingState.NotDownloaded) {
            mNeedOpenAfterDownloading = false
            tryDownloadMaterial(true, isDestinationInExternalDownloads)
        } else {
            viewModelScope.launch {
                // Resolves to the injected use case, because the member function takes a Boolean
                // and not a material.
                manageDownloads(mMaterial)
            }
        }
    }

    /**
     * Chooses between remove and add from the bookmark state of the last emission.
     */
    fun manageBookmark() {
        if (!this::mMaterial.isInitialized) return
        if (mMaterial.bookmarkState is BookmarkState.Marked) {
            removeBookmark()
        } else {
            addBookmark()
        }
    }

    /**
     * Opens the comments list for the id in state, with both remaining arguments null.
     */
    fun openComments() {
        navigator.openComments(
            commentsSourceFactory.get(CurrentState.id, CommentsOpenMode.LIST, null, null)
        )
    }

    /**
     * Tapping a button that is already enabled clears the feedback (NONE); otherwise that button's
     * type is sent. For example, with positive enabled, tapping positive sends NONE and tapping
     * negative sends NEGATIVE.
     */
    fun manageFeedback(buttonType: FeedbackButtonState.Type) {
        val info = CurrentState.info ?: return
        val (enabled, type) = when (buttonType) {
            FeedbackButtonState.Type.POSITIVE -> info.positiveFeedbackButtonState.isEnabled to FeedbackType.POSITIVE
            FeedbackButtonState.Type.NEGATIVE -> info.negativeFeedbackButtonState.isEnabled to FeedbackType.NEGATIVE
        }
        sendFeedback(if (enabled) FeedbackType.NONE else type)
    }

    /**
     * Runs in viewModelScope from the callback. It first clears loading, then emits a permission
     * request for PermissionsNeeded and the open-failed dialog for any other error.
     */
    private fun onDownloadError(error: DownloadState.Error) {
        setMaterialIsLoading(false)
        val materialEvent = if (error.errorType == GetAttachmentError.PermissionsNeeded) {
            MaterialInfoEvent.RequestDownloadPermission
        } else {
            MaterialInfoEvent.ShowDocumentOpenFailedDialog
        }
        event { materialEvent }
    }

    /**
     * Navigates back before handling the URL. Links that linkHandler accepts as inner are handled
     * on the injected scope; all others are emitted as an external-link event.
     */
    private fun openLinkOnSuccess(url: String) {
        navigator.back()
        if (linkHandler.ensureInnerLink(url)) {
            coroutineScope.launch { linkHandler.handle(url, false) }
        } else {
            event { MaterialInfoEvent.OpenExternalLink(url) }
        }
    }

    /**
     * Returns unless the material is a Link with a non-null link. Success expects its data to be
     * MaterialOpenInfo.Link and leaves the open spinner as set, since the screen is left.
     */
    private fun openLink(id: String) {
        val type = mMaterial?.type
        if (type !is MaterialType.Link) return
        val link = type.link ?: return
        setOpenButtonLoading()
        viewModelScope.launch {
            val infoResult = getMaterialOpenInfo(id)
            when (infoResult) {
                is GetMaterialResult.Success -> openLinkOnSuccess((infoResult.data as MaterialOpenInfo.Link).url)
                is GetMaterialResult.Error -> {
                    // NO_ACCESS and NOT_FOUND replace the screen. Any other error falls back to
                    // the link stored on the material.
                    setMaterialIsLoading(false)
                    when (infoResult) {
                        GetMaterialResult.Error.NO_ACCESS -> modifyState { it.copy(screen = Screen.NO_ACCESS) }
                        GetMaterialResult.Error.NOT_FOUND -> modifyState { it.copy(screen = Screen.NOT_FOUND) }
                        else -> openLinkOnSuccess(link)
                    }
                }
            }
        }
    }

    /**
     * A file already marked Downloaded opens immediately. Otherwise the default download path
     * runs: canOpen true, internal destination and the open-button spinner.
     */
    private fun openDocument() {
        if (!this::mMaterial.isInitialized) return
        when (val downloadingState = mMaterial.downloadingState) {
            is MaterialDownloadingState.Downloaded -> {
                val file = File(downloadingState.filePath)
                fileOpener.open(file)
            }
            else -> tryDownloadMaterial()
        }
    }

    /**
     * NO_ACCESS and NOT_FOUND replace the whole screen. Connection and other errors only emit an
     * event, so the current screen stays.
     */
    private fun onOpenDocumentError(result: GetMaterialResult.Error) {
        viewModelScope.launch {
            setMaterialIsLoading(false)
            when (result) {
                GetMaterialResult.Error.NO_ACCESS -> modifyState { it.copy(screen = Screen.NO_ACCESS) }
                GetMaterialResult.Error.NOT_FOUND -> modifyState { it.copy(screen = Screen.NOT_FOUND) }
                GetMaterialResult.Error.NO_INTERNET -> event { MaterialInfoEvent.ShowNoInternetError }
                else -> event { MaterialInfoEvent.ShowServerError }
            }
        }
    }

    /**
     * needAddToDownloads is inverted into the downloader's canOpen. The external-destination flag
     * decides which button shows the spinner and is passed through to the downloader.
     */
    private fun tryDownloadMaterial(
        needAddToDownloads: Boolean = false,
        isDestinationInExternalDownloads: Boolean = false
    ) {
        if (!this::mMaterial.isInitialized) return
        if (isDestinationInExternalDownloads) {
            setDownloadToStorageButtonLoading()
        } else {
            setOpenButtonLoading()
        }
        // The download only starts for Document materials; the cast on the next lines relies on
        // this check.
        if (mMaterial.type is MaterialType.Document)
            downloader.download(
                materialId = mMaterial.id,
                materialName = mMaterial.name,
                type = mMaterial.type as MaterialType.Document,
                canOpen = !needAddToDownloads,
                callback = mCallback,
                isDestinationInExternalDownloads = isDestinationInExternalDownloads
            )
    }

    /**
     * Shows the bookmark spinner and calls the use case. On success it emits a confirmation and
     * refreshes, so the new bookmark state arrives through the flow. The spinner is cleared on
     * both outcomes.
     */
    private fun addBookmark() {
        if (!this::mMaterial.isInitialized) return
        setBookmarkButtonLoading(true)
        viewModelScope.launch {
            // Resolves to the injected use case's invoke, because this private function takes no
            // arguments.
            val result = addBookmark(mMaterial.id)
            if (result is ApiResult.Success<*>) {
                event(MaterialInfoEvent.ShowBookmarkAdded)
                refresh()
            } else {
                event(MaterialInfoEvent.ShowServerError)
            }
            setBookmarkButtonLoading(false)
        }
    }

    /**
     * Mirrors addBookmark with the remove use case and the removal event.
     */
    private fun removeBookmark() {
        if (!this::mMaterial.isInitialized) return
        setBookmarkButtonLoading(true)
        viewModelScope.launch {
            // Resolves to the injected use case, since the private removeBookmark takes no
            // arguments.
            val result = removeBookmark(mMaterial.id)
            if (result is ApiResult.Success<*>) {
                event(MaterialInfoEvent.ShowBookmarkRemoved)
                refresh()
            } else {
                event(MaterialInfoEvent.ShowServerError)
            }
            setBookmarkButtonLoading(false)
        }
    }

    /**
     * Applies mOpenButtonIsLoadingState, computed from info at the moment of the call.
     */
    private fun setOpenButtonLoading() {
        modifyState { it.copy(info = mOpenButtonIsLoadingState) }
    }

    /**
     * Applies mDownloadToStorageIsLoadingState, computed from info at the moment of the call.
     */
    private fun setDownloadToStorageButtonLoading() {
        modifyState { it.copy(info = mDownloadToStorageIsLoadingState) }
    }

    /**
     * true disables all buttons and false re-enables them; both variants clear the open and
     * storage spinners.
     */
    private fun setMaterialIsLoading(isLoading: Boolean) {
        modifyState {
            it.copy(info = if (isLoading) mMaterialIsLoadingState else mMaterialIsNotLoadingState)
        }
    }

    /**
     * Builds the new info from the snapshot read before modifyState, and returns without change
     * when info is null.
     */
    private fun setBookmarkButtonLoading(isLoading: Boolean) {
        val info = CurrentState.info ?: return
        modifyState {
            it.copy(
                info = info.copy(
                    bookmarkButtonState = info.bookmarkButtonState.copy(isLoading = isLoading)
                )
            )
        }
    }

    /**
     * Feedback buttons stop reacting to clicks while the request runs and become clickable again
     * after either result.
     */
    private fun sendFeedback(feedbackType: FeedbackType) {
        if (!this::mMaterial.isInitialized) return
        setClickableFeedbackButtons(false)
        viewModelScope.launch {
            // Resolves to the injected use case by its two arguments; the private function takes
            // one.
            when (val result = sendFeedback(mMaterial.id, feedbackType)) {
                is ApiResult.Success -> onFeedbackResult(feedbackType)
                is ApiResult.Error -> event(
                    if (result.errorType is ApiResult.ErrorType.NoInternet) {
                        MaterialInfoEvent.ShowNoInternetError
                    } else {
                        MaterialInfoEvent.ShowServerError
                    }
                )
            }
            setClickableFeedbackButtons(true)
        }
    }

    /**
     * Changes only isClickable, leaving isEnabled, which marks the chosen feedback, untouched.
     */
    private fun setClickableFeedbackButtons(clickable: Boolean) {
        val info = CurrentState.info ?: return
        modifyState {
            it.copy(
                info = info.copy(
                    positiveFeedbackButtonState = info.positiveFeedbackButtonState.copy(
                        isClickable = clickable
                    ),
                    negativeFeedbackButtonState = info.negativeFeedbackButtonState.copy(
                        isClickable = clickable
                    )
                )
            )
        }
    }

    /**
     * isEnabled marks the selected feedback. POSITIVE enables only the positive button, NEGATIVE
     * only the negative one, and NONE disables both.
     */
    private fun onFeedbackResult(feedbackType: FeedbackType) {
        val info = CurrentState.info ?: return
        modifyState {
            it.copy(
                info = info.copy(
                    positiveFeedbackButtonState = info.positiveFeedbackButtonState.copy(
                        isEnabled = feedbackType == FeedbackType.POSITIVE
                    ),
                    negativeFeedbackButtonState = info.negativeFeedbackButtonState.copy(
                        isEnabled = feedbackType == FeedbackType.NEGATIVE
                    )
                )
            )
        }
        // A confirmation is shown only when feedback was given, not when it was cleared.
        if (feedbackType != FeedbackType.NONE) {
            event(MaterialInfoEvent.ShowFeedbackReceived)
        }
    }
}
