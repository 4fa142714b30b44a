/*
 * Drives the article screen from a single state. init records the article id and blockKey, then
 * load asks GetMaterialOpenInfoUseCase for the article and sets the screen to its content or to
 * the error that came back. The menu, the comments and loading all read the id from that state, so
 * init has to run first. Links and download failures reach the view as one-off events rather than
 * state.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.article

import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialOpenInfo
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialResult
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * An article: its page's address from the portal, the links in it (the portal's own open in the
 * app), its attachments, its menu (the material's info) and its comments.
 */
class ArticleViewModel @Inject constructor(
    initialState: ArticleState,
    private val navigator: IKnowledgeBaseNavigator,
    private val getMaterialOpenInfo: GetMaterialOpenInfoUseCase,
    private val linkHandler: ILinkHandler,
    private val downloadFile: DownloadFileUseCase,
    private val commentsSourceFactory: IKnowledgeBaseCommentsSourceFactory,
) : SingleStateViewModel<ArticleState, ArticleEvent>(initialState) {

    /**
     * Returns early only when this id is already showing its content; the same id on an INIT or
     * error screen loads again, for example after NO_INTERNET. The new id is put into the state
     * before load runs, because load reads it from there.
     */
    fun init(id: String, blockKey: String?) {
        if (CurrentState.id == id && CurrentState.screen == ArticleState.Screen.CONTENT) return
        modifyState { copy(id = id, blockKey = blockKey, screen = ArticleState.Screen.INIT) }
        load()
    }

    fun load() {
        viewModelScope.launch {
            // The request is for whatever id the state holds when the coroutine starts. A success
            // that is not an article shows NOT_FOUND, and each error sets the screen of the same
            // name.
            when (val result = getMaterialOpenInfo(CurrentState.id)) {
                is GetMaterialResult.Success -> when (val info = result.data) {
                    is MaterialOpenInfo.Article -> modifyState { copy(url = info.url, screen = ArticleState.Screen.CONTENT) }
                    else -> modifyState { copy(screen = ArticleState.Screen.NOT_FOUND) }
                }
                GetMaterialResult.Error.NO_INTERNET -> modifyState { copy(screen = ArticleState.Screen.NO_INTERNET) }
                GetMaterialResult.Error.NO_ACCESS -> modifyState { copy(screen = ArticleState.Screen.NO_ACCESS) }
                GetMaterialResult.Error.NOT_FOUND -> modifyState { copy(screen = ArticleState.Screen.NOT_FOUND) }
                GetMaterialResult.Error.SERVER_ERROR -> modifyState { copy(screen = ArticleState.Screen.SERVER_ERROR) }
            }
        }
    }

    fun back() = navigator.back()

    fun openMenu() {
        // The info screen receives canOpen = false and fromArticle = true, along with the blockKey
        // kept since init.
        navigator.openScreen(KnowledgeBaseMaterialInfoScreen(CurrentState.id, canOpen = false, blockKey = CurrentState.blockKey, fromArticle = true))
    }

    fun openComments(mode: CommentsOpenMode) {
        navigator.openComments(commentsSourceFactory.get(CurrentState.id, mode, null, null))
    }

    fun onFeedbackResult(result: String?) {
        event(ArticleEvent.ShowFeedbackSubmittedSuccess)
    }

    /** A link of the article: the portal's own open in the app, others outside it. */
    fun handleLink(url: String) {
        // Only links that the handler accepts are handled inside the app, from a coroutine in
        // viewModelScope; all others become an OpenLink event for the view.
        if (linkHandler.ensureInnerLink(url)) {
            viewModelScope.launch { linkHandler.handle(url, false) }
        } else {
            event(ArticleEvent.OpenLink(url))
        }
    }

    /** An attachment of the article, downloaded into the device's Downloads. */
    fun downloadFile(url: String, fileName: String?, cookies: String?) {
        viewModelScope.launch {
            // Only error states of the download flow lead to events; other states pass with no
            // effect here. The collection lives in viewModelScope, so it stops when the view model
            // is cleared.
            downloadFile.invoke(url, fileName, cookies).collect { state ->
                if (state is DownloadState.Error) {
                    event(
                        when (state.errorType) {
                            GetAttachmentError.PermissionsNeeded -> ArticleEvent.RequestDownloadPermission
                            GetAttachmentError.NoConnection -> ArticleEvent.ShowNoInternet
                            else -> ArticleEvent.ShowUnknownError
                        }
                    )
                }
            }
        }
    }
}
