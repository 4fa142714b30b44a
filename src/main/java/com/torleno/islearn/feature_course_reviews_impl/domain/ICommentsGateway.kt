/*
 * Network calls on a review's comments, each a suspend function that reports its outcome as an
 * ApiResult. A comment is addressed by the course's ContentUid and the review's id. Edit and
 * delete also need the comment's own id.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.json.CommentsListResponseJson

interface ICommentsGateway {
    suspend fun getComments(contentId: ContentUid, reviewId: ReviewId): ApiResult<CommentsListResponseJson>

    /**
     * replyToCommentId names the comment being answered. There is no separate call for commenting
     * on the review itself.
     */
    suspend fun addComment(contentId: ContentUid, reviewId: ReviewId, replyToCommentId: CommentId, text: String): ApiResult<Unit>

    suspend fun editComment(contentId: ContentUid, reviewId: ReviewId, commentId: CommentId, text: String): ApiResult<Array<Any>>

    suspend fun deleteComment(contentId: ContentUid, reviewId: ReviewId, commentId: CommentId): ApiResult<Array<Any>>
}
