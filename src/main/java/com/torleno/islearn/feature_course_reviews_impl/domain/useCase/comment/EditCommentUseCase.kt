/*
 * Sends a comment's new text through the comments gateway and returns the gateway's ApiResult as
 * it is.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment

import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentUid
import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import javax.inject.Inject

/**
 * Replaces the text of the user's comment.
 */
class EditCommentUseCase @Inject constructor(
    private val gateway: ICommentsGateway,
) {
    /**
     * The arguments go to editComment in the same order. The result carries whatever array the
     * gateway returns.
     */
    suspend operator fun invoke(contentUid: ContentUid, reviewId: ReviewId, commentId: CommentId, text: String) =
        gateway.editComment(contentUid, reviewId, commentId, text)
}
