/*
 * Sends an edited review, taken from the edit screen's state, through the reviews gateway.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review

import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState
import javax.inject.Inject

class EditReviewUseCase @Inject constructor(
    private val gateway: IReviewsGateway,
) {
    /**
     * The whole state goes to the gateway, which decides which of its fields enter the request.
     */
    suspend operator fun invoke(id: ContentId, state: ReviewEditViewState) = gateway.editReview(id, state)
}
