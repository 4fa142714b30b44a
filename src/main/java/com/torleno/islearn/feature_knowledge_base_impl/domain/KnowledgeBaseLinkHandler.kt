/*
 * Turns a knowledge base link into a chain of screens pushed onto the knowledge base navigator.
 * Space links load the workspace list and open the matching workspace's root folder. Other content
 * links load the content info, then push folder screens along its breadcrumb path before the
 * target folder or material. Comment-reply links open the article and then its comment list.
 * Network and server failures are passed to the caller's callbacks, while not-found and no-access
 * results open an error screen.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseLinkHandler
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialResult
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshContentInfoUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseArticleScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseFolderScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseMaterialInfoScreen
import com.torleno.islearn.feature_knowledge_base_impl.navigation.MaterialErrorScreen
import com.torleno.islearn.feature_knowledge_base_impl.presentation.MaterialError
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode

import javax.inject.Inject

internal class KnowledgeBaseLinkHandler @Inject constructor(
    private val navigator: IKnowledgeBaseNavigator,
    private val refreshContentInfo: RefreshContentInfoUseCase,
    private val refreshWorkspaces: RefreshWorkspacesUseCase,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
    private val commentsSourceFactory: IKnowledgeBaseCommentsSourceFactory
) : IKnowledgeBaseLinkHandler {

    override suspend fun handleContentLink(
        contentId: String,
        isSpace: Boolean,
        withBackUp: Boolean,
        blockKey: String?,
        onInternetConnectionError: () -> Unit,
        onServerError: () -> Unit
    ) {
        // Only this flag picks the branch, so a space id sent with isSpace false is looked up as
        // ordinary content.
        if (isSpace)
            openSpace(contentId, onInternetConnectionError, onServerError)
        else
            openMaterialOrFolder(contentId, withBackUp, blockKey, onInternetConnectionError, onServerError)
    }

    override suspend fun handleCommentReplyLink(
        contentId: String,
        withBackUp: Boolean,
        rootCommentId: String?,
        replyCommentId: String?,
        onInternetConnectionError: () -> Unit,
        onServerError: () -> Unit
    ) {
        // With back-up, the main menu is first switched to the knowledge base; if that call
        // returns false, no screen is opened at all. The article screen is pushed before the
        // comments so that it sits beneath them.
        if (withBackUp && !mainMenuItemsNavigator.openKnowledgeBase(true)) return
        navigator.openScreen(KnowledgeBaseArticleScreen(contentId))
        navigator.openComments(
            commentsSourceFactory
                .get(contentId, CommentsOpenMode.LIST, rootCommentId, replyCommentId)
        )
    }

    private suspend fun openMaterialOrFolder(
        contentId: String,
        withBackUp: Boolean,
        blockKey: String?,
        onInternetConnectionError: () -> Unit,
        onServerError: () -> Unit
    ) {
        // Not-found and no-access results get an in-app error screen, no internet goes to its
        // callback, and any other result is reported through onServerError.
        when (val result = refreshContentInfo(contentId)) {
            is GetMaterialResult.Success -> openMaterial(result.data, withBackUp, blockKey)
            GetMaterialResult.Error.NOT_FOUND -> navigator.openScreen(MaterialErrorScreen(MaterialError.NOT_FOUND))
            GetMaterialResult.Error.NO_ACCESS -> navigator.openScreen(MaterialErrorScreen(MaterialError.NO_ACCESS))
            GetMaterialResult.Error.NO_INTERNET -> onInternetConnectionError()
            else -> onServerError()
        }
    }

    /**
     * A successful load that has no workspace with this id is shown as NO_ACCESS, not as
     * NOT_FOUND.
     */
    private suspend fun openSpace(contentId: String, onInternetConnectionError: () -> Unit, onServerError: () -> Unit) {
        when (val result = refreshWorkspaces()) {
            is ApiResult.Success -> result.data.find { workspace ->
                workspace.id == contentId
            }
                ?.let {
                    navigator.openScreen(
                        KnowledgeBaseFolderScreen(
                            id = it.rootFolderId,
                            folderName = it.title,
                            folderMode = FolderMode.WORKSPACE
                        )
                    )
                }
                ?: navigator.openScreen(MaterialErrorScreen(MaterialError.NO_ACCESS))

            is ApiResult.Error ->
                if (result.errorType == ApiResult.ErrorType.NoInternet) onInternetConnectionError() else onServerError()
        }
    }

    private fun openMaterial(
        content: KbContent,
        withBackUp: Boolean,
        blockKey: String?
    ) {
        // The last breadcrumb is the direct parent. Content with an empty breadcrumb list opens
        // nothing, not even the target itself.
        val breadCrumb = content.breadCrumbs.lastOrNull() ?: return

        if (withBackUp) {
            // The list index sets the folder mode, so breadcrumbs [A, B, C] open as WORKSPACE,
            // FOLDER and SUBFOLDER, in that order.
            content.breadCrumbs.forEachIndexed { index, breadCrumb ->
                openFolder(breadCrumb.folderId, breadCrumb.folderName, index)
            }
        } else {
            // Without back-up, a folder target gets no parent screens, while a material gets only
            // its parent. That parent keeps the mode of its real depth; for three breadcrumbs,
            // size - 1 = 2 gives SUBFOLDER.
            if (content is KbContent.Material) openFolder(
                breadCrumb.folderId,
                breadCrumb.folderName,
                content.breadCrumbs.size - 1
            )
        }

        // A folder's own depth is the breadcrumb count, so a folder with one breadcrumb opens as
        // FOLDER.
        when (content) {
            is KbContent.Folder -> openFolder(content.id, content.name, content.breadCrumbs.size)
            is KbContent.Material -> navigator.openScreen(
                KnowledgeBaseMaterialInfoScreen(id = content.id, blockKey = blockKey)
            )
        }
    }

    /**
     * pathSize is the number of folders above this one: 0 gives WORKSPACE, 1 gives FOLDER, and 2
     * or more give SUBFOLDER.
     */
    private fun openFolder(folderId: String, folderName: String, pathSize: Int) = openFolderScreen(
        folderId,
        folderName,
        when (pathSize) {
            0 -> FolderMode.WORKSPACE
            1 -> FolderMode.FOLDER
            else -> FolderMode.SUBFOLDER
        }
    )

    private fun openFolderScreen(
        folderId: String,
        folderName: String,
        folderMode: FolderMode
    ) {
        navigator.openScreen(
            KnowledgeBaseFolderScreen(
                id = folderId,
                folderName = folderName,
                folderMode = folderMode
            )
        )
    }
}
