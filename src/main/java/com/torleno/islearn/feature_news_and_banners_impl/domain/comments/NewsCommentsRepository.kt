package com.torleno.islearn.feature_news_and_banners_impl.domain.comments

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.NewsCommentsGateway
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import javax.inject.Inject

/**
 * A news item's comments as the comments screen takes them.
 */
class NewsCommentsRepository @Inject constructor(
    private val gateway: NewsCommentsGateway,
) {
    suspend fun getComments(id: NewsId): CommentsResult<CommentList> = gateway.getComments(id).asResult()

    suspend fun getReplies(id: NewsId, commentId: CommentId): CommentsResult<ReplyList> = gateway.getReplies(id, commentId).asResult()

    suspend fun addComment(id: NewsId, text: String): CommentsResult<CommentId> = gateway.addComment(id, text).asResult()

    suspend fun addReply(id: NewsId, commentId: CommentId, text: String): CommentsResult<CommentId> =
        gateway.addReply(id, commentId, text).asResult()

    suspend fun editComment(id: NewsId, commentId: CommentId, text: String): CommentsResult<Unit> =
        gateway.editComment(id, commentId, text).asResult()

    suspend fun deleteComment(id: NewsId, commentId: CommentId): CommentsResult<Unit> = gateway.deleteComment(id, commentId).asResult()

    suspend fun addReaction(id: NewsId, commentId: CommentId, emoji: EmojiType): CommentsResult<Unit> =
        gateway.addReaction(id, commentId, emoji).asResult()

    suspend fun deleteReaction(id: NewsId, commentId: CommentId): CommentsResult<Unit> = gateway.deleteReaction(id, commentId).asResult()

    private fun <T> ApiResult<T>.asResult(): CommentsResult<T> = when (this) {
        is ApiResult.Success -> CommentsResult.Success(data)
        is ApiResult.Error -> when (errorType) {
            ApiResult.ErrorType.NoInternet -> CommentsResult.Error.NO_INTERNET
            ApiResult.ErrorType.Unknown -> CommentsResult.Error.UNKNOWN
            else -> CommentsResult.Error.SERVER_ERROR
        }
    }
}
