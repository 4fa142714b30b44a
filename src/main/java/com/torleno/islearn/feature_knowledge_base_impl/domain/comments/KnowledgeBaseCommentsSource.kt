/*
 * Serves the comments screen for one material. Every read and change goes to CommentsGateway with
 * the material's id, and asResult turns each ApiResult into a CommentsResult. The comments to show
 * first come from the optional token and sourceId given when the source is made. Reactions are
 * off, and both reaction calls answer with an error without reaching the gateway.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.comments

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.CommentsGateway
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * The comments of a knowledge base material, as the comments screen reads and changes them.
 * Materials take no reactions.
 */
class KnowledgeBaseCommentsSource @AssistedInject constructor(
    @Assisted private val entityId: String,
    @Assisted override val openMode: CommentsOpenMode,
    @Assisted("token") token: String?,
    @Assisted("sourceId") sourceId: String?,
    private val gateway: CommentsGateway,
) : ICommentsSource {
    override val contentId = ContentId(entityId)
    /**
     * A null token leaves no root comment to show first; otherwise the string is wrapped in a
     * CommentId unchanged, and sourceId below follows the same rule.
     */
    override val rootCommentId = token?.let(::CommentId)
    override val replyCommentId = sourceId?.let(::CommentId)
    override val isReactionsEnabled = false

    override suspend fun getComments() = gateway.getComments(entityId).asResult()

    override suspend fun getReplies(commentId: CommentId) = gateway.getReplies(entityId, commentId).asResult()

    override suspend fun addComment(text: String) = gateway.addComment(entityId, text).asResult()

    override suspend fun addReply(commentId: CommentId, text: String) = gateway.addReply(entityId, commentId, text).asResult()

    override suspend fun editComment(commentId: CommentId, text: String) = gateway.editComment(entityId, commentId, text).asResult()

    override suspend fun deleteComment(commentId: CommentId) = gateway.deleteComment(entityId, commentId).asResult()

    /**
     * Fails with UNKNOWN at once, matching isReactionsEnabled being false; deleteReaction below
     * does the same.
     */
    override suspend fun addReaction(commentId: CommentId, emoji: EmojiType): CommentsResult<Unit> = CommentsResult.Error.UNKNOWN

    override suspend fun deleteReaction(commentId: CommentId): CommentsResult<Unit> = CommentsResult.Error.UNKNOWN

    /**
     * Success keeps its data. NoInternet maps to NO_INTERNET and Unknown to UNKNOWN. Any other
     * error type falls into SERVER_ERROR, so a new ApiResult error type lands there too.
     */
    private fun <T> ApiResult<T>.asResult(): CommentsResult<T> = when (this) {
        is ApiResult.Success -> CommentsResult.Success(data)
        is ApiResult.Error -> when (errorType) {
            ApiResult.ErrorType.NoInternet -> CommentsResult.Error.NO_INTERNET
            ApiResult.ErrorType.Unknown -> CommentsResult.Error.UNKNOWN
            else -> CommentsResult.Error.SERVER_ERROR
        }
    }
}
