/*
 * Sends the comment requests for one review of a course to relative server paths built from the
 * content, review and comment ids. Each method builds an HttpRequest inside the injected
 * requestWrapper, and the ApiResult the wrapper yields is what the caller gets back. Nothing is
 * cached or shared between calls, so the methods can be called in any order.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.comments

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.json.CommentsListResponseJson
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentUid
import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId

import javax.inject.Inject

import org.json.JSONObject

internal class CommentsGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
) : ICommentsGateway {

    /**
     * Ids go into the path through string templates. For content c1 and review r7, the path is
     * course/c1/review/r7/comment/list.
     */
    override suspend fun getComments(
        contentId: ContentUid,
        reviewId: ReviewId
    ): ApiResult<CommentsListResponseJson> = requestWrapper {
        HttpRequest.get(
            CommentsListResponseJson::class.java,
            url = "course/$contentId/review/$reviewId/comment/list"
        )
    }

    /**
     * The new comment is posted as a reply: replyToCommentId fills the path segment before add,
     * and the body holds only the text under the key text.
     */
    override suspend fun addComment(
        contentId: ContentUid,
        reviewId: ReviewId,
        replyToCommentId: CommentId,
        text: String
    ): ApiResult<Unit> = requestWrapper {
        HttpRequest.post(
            Unit::class.java,
            url = "course/$contentId/review/$reviewId/comment/$replyToCommentId/add",
            body = JSONObject().apply {
                put("text", text)
            }
        )
    }

    /**
     * Edit and delete name the target comment in the path and parse the reply as Array<Any>, so
     * callers get no typed fields back.
     */
    override suspend fun editComment(
        contentId: ContentUid,
        reviewId: ReviewId,
        commentId: CommentId,
        text: String
    ): ApiResult<Array<Any>> = requestWrapper {
        HttpRequest.post(
            Array<Any>::class.java,
            url = "course/$contentId/review/$reviewId/comment/$commentId/edit",
            body = JSONObject().apply {
                put("text", text)
            }
        )
    }

    override suspend fun deleteComment(
        contentId: ContentUid,
        reviewId: ReviewId,
        commentId: CommentId
    ): ApiResult<Array<Any>> = requestWrapper {
        HttpRequest.delete(
            Array<Any>::class.java,
            url = "course/$contentId/review/$reviewId/comment/$commentId/remove"
        )
    }
}
