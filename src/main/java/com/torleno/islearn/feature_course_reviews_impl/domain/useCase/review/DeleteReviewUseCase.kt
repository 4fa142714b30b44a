/*
 * Deletes a review through the reviews gateway and returns the gateway's result unchanged.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review

import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import javax.inject.Inject

class DeleteReviewUseCase @Inject constructor(
    private val gateway: IReviewsGateway,
) {
    /**
     * The review is addressed by its numeric course id and its own string id.
     */
    suspend operator fun invoke(contentId: ContentId, reviewId: ReviewId) = gateway.deleteReview(contentId, reviewId)
}
