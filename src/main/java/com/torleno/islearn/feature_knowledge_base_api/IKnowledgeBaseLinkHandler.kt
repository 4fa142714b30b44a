package com.torleno.islearn.feature_knowledge_base_api

interface IKnowledgeBaseLinkHandler {

    /**
     * Opens content [contentId], a space when [isSpace]; connection and server failures go to the
     * matching callback.
     */
    suspend fun handleContentLink(
        contentId: String,
        isSpace: Boolean,
        withBackUp: Boolean,
        blockKey: String?,
        onInternetConnectionError: () -> Unit,
        onServerError: () -> Unit
    )

    /**
     * Handles a link to reply [replyCommentId] from comment thread [rootCommentId]
     * which is located in [contentId]
     */
    suspend fun handleCommentReplyLink(
        contentId: String,
        withBackUp: Boolean,
        rootCommentId: String?,
        replyCommentId: String?,
        onInternetConnectionError: () -> Unit,
        onServerError: () -> Unit
    )
}
