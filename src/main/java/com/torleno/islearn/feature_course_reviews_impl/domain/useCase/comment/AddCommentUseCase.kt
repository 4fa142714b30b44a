/*
 * Posts a comment or a reply through the comments gateway and returns the gateway's ApiResult
 * unchanged.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment

import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentUid
import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import javax.inject.Inject

/**
 * Answers [replyToCommentId] (the review's own comment for a comment on the review).
 */
class AddCommentUseCase @Inject constructor(
    private val gateway: ICommentsGateway,
) {
    /**
     * The arguments reach ICommentsGateway.addComment in the same order. No check is made here, so
     * empty text goes to the gateway as it is.
     */
    suspend operator fun invoke(contentUid: ContentUid, reviewId: ReviewId, replyToCommentId: CommentId, text: String) =
        gateway.addComment(contentUid, reviewId, replyToCommentId, text)
}
