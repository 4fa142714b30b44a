/*
 * Sends a new review, made of a rating and a text, through the reviews gateway and returns the
 * gateway's result.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review

import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway
import javax.inject.Inject

class SendReviewUseCase @Inject constructor(
    private val gateway: IReviewsGateway,
) {
    /**
     * The rating comes before the text here but after it in IReviewsGateway.sendReview, so the
     * arguments are swapped in this call.
     */
    suspend operator fun invoke(contentId: ContentId, rating: Int, text: String) = gateway.sendReview(contentId, text, rating)
}
