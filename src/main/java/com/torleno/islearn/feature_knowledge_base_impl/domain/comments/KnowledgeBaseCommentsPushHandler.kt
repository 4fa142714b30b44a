/*
 * Handles a reply push by opening the knowledge base tab, then the material's article, then that
 * material's comments over it, pointed at the pushed thread and reply.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.comments

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseCommentsPushHandler
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator
import com.torleno.islearn.feature_knowledge_base_impl.navigation.KnowledgeBaseArticleScreen
import javax.inject.Inject

/**
 * Opens a push about a reply: the knowledge base tab, the material's article, and over it the
 * comments with the reply's thread.
 */
class KnowledgeBaseCommentsPushHandler @Inject constructor(
    private val navigator: IKnowledgeBaseNavigator,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
    private val commentsSourceFactory: IKnowledgeBaseCommentsSourceFactory,
) : IKnowledgeBaseCommentsPushHandler {

    override fun handle(materialId: String, threadId: String, commentId: String) {
        // If the tab does not open the handler stops, so the article and comments open only after
        // the tab did.
        if (!mainMenuItemsNavigator.openKnowledgeBase(true)) return
        navigator.openScreen(KnowledgeBaseArticleScreen(materialId))
        // The thread id becomes the source's token (rootCommentId) and the comment id its sourceId
        // (replyCommentId), in LIST mode.
        navigator.openComments(commentsSourceFactory.get(materialId, CommentsOpenMode.LIST, threadId, commentId))
    }
}
