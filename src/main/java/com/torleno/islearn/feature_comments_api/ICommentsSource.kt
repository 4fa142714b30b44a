package com.torleno.islearn.feature_comments_api

import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList

/**
 * The comments of one piece of content (a news item, a knowledge base material) as the feature
 * that owns them serves them; the comments screen reads and changes them only through it.
 */
interface ICommentsSource {

    val contentId: ContentId

    val openMode: CommentsOpenMode

    /**
     * The thread to open with the screen, with [replyCommentId] the reply to scroll to; null for none.
     */
    val rootCommentId: CommentId?

    val replyCommentId: CommentId?

    val isReactionsEnabled: Boolean

    suspend fun getComments(): CommentsResult<CommentList>

    suspend fun getReplies(commentId: CommentId): CommentsResult<ReplyList>

    suspend fun addComment(text: String): CommentsResult<CommentId>

    suspend fun addReply(commentId: CommentId, text: String): CommentsResult<CommentId>

    suspend fun editComment(commentId: CommentId, text: String): CommentsResult<Unit>

    suspend fun deleteComment(commentId: CommentId): CommentsResult<Unit>

    suspend fun addReaction(commentId: CommentId, emoji: EmojiType): CommentsResult<Unit>

    suspend fun deleteReaction(commentId: CommentId): CommentsResult<Unit>
}
