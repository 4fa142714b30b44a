/*
 * Sends a news item's comment requests to the portal and turns the answers into ApiResult. Every
 * request goes through requestWrapper. The comment and reply reads and the add calls pass a
 * JsonDataMapper function that converts the JSON response into the domain model. getFeatures
 * returns the raw response, and the edit, delete and reaction calls carry no data back. Paths are
 * built by nesting comments, comment and replies.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.CommentIdJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.NewsCommentsListJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.NewsReplyListJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.mapping.JsonDataMapper
import com.torleno.islearn.feature_news_and_banners_impl.data.json.NewsCommentsInfoJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import javax.inject.Inject
import org.json.JSONObject

/**
 * A news item's comments on the portal: whether it takes likes and comments, the threads, a
 * comment's replies, adding, editing and deleting them, and the user's reaction to one.
 */
class NewsCommentsGateway @Inject internal constructor(
    private val requestWrapper: RequestWrapper,
    private val mapper: JsonDataMapper,
) {
    suspend fun getFeatures(id: NewsId): ApiResult<NewsCommentsInfoJsonResponse> = requestWrapper {
        HttpRequest.get<NewsCommentsInfoJsonResponse>("${comments(id)}/info")
    }

    suspend fun getComments(id: NewsId): ApiResult<CommentList> = requestWrapper(mapper::mapComments) {
        HttpRequest.get<NewsCommentsListJsonResponse>(comments(id))
    }

    suspend fun getReplies(id: NewsId, commentId: CommentId): ApiResult<ReplyList> = requestWrapper(mapper::mapReplies) {
        HttpRequest.get<NewsReplyListJsonResponse>(replies(id, commentId))
    }

    suspend fun addComment(id: NewsId, text: String): ApiResult<CommentId> = requestWrapper(mapper::mapCommentId) {
        // Posts the text to the news item's comments path, and the answer's id is mapped to a
        // CommentId.
        HttpRequest.post<CommentIdJsonResponse>(path = comments(id), body = text(text))
    }

    suspend fun addReply(id: NewsId, commentId: CommentId, text: String): ApiResult<CommentId> = requestWrapper(mapper::mapCommentId) {
        HttpRequest.post<CommentIdJsonResponse>(path = replies(id, commentId), body = text(text))
    }

    suspend fun editComment(id: NewsId, commentId: CommentId, text: String): ApiResult<Unit> = requestWrapper {
        // Editing, deleting and removing a reaction are all POSTs to sub-paths of the comment
        // rather than other HTTP methods; delete sends no body.
        HttpRequest.post<Unit>(path = "${comment(id, commentId)}/edit", body = text(text))
    }

    suspend fun deleteComment(id: NewsId, commentId: CommentId): ApiResult<Unit> = requestWrapper {
        HttpRequest.post<Unit>(path = "${comment(id, commentId)}/delete")
    }

    suspend fun addReaction(id: NewsId, commentId: CommentId, emoji: EmojiType): ApiResult<Unit> = requestWrapper {
        // The reaction is sent as the emoji's id under type. deleteReaction needs no emoji because
        // it posts no body.
        HttpRequest.post<Unit>(path = "${comment(id, commentId)}/reaction", body = JSONObject().put("type", emoji.id))
    }

    suspend fun deleteReaction(id: NewsId, commentId: CommentId): ApiResult<Unit> = requestWrapper {
        HttpRequest.post<Unit>(path = "${comment(id, commentId)}/reaction/delete")
    }

    /**
     * Paths have no leading slash. For example, a news value of 42 gives news/42/comments.
     */
    private fun comments(id: NewsId) = "news/${id.value}/comments"

    private fun comment(id: NewsId, commentId: CommentId) = "${comments(id)}/${commentId.id}"

    /**
     * For example, news 42 with comment 7 gives news/42/comments/7/replies, while comment alone
     * gives news/42/comments/7.
     */
    private fun replies(id: NewsId, commentId: CommentId) = "${comment(id, commentId)}/replies"

    /**
     * Wraps the text as {"text": text}, the body used for adding comments, adding replies and
     * editing.
     */
    private fun text(text: String) = JSONObject().put("text", text)
}
