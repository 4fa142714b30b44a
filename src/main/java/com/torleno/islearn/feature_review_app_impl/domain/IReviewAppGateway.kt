/*
 * Sends a Feedback, giving back an ApiResult that holds Unit on success or an ApiError.
 */
package com.torleno.islearn.feature_review_app_impl.domain

import com.torleno.islearn.feature_review_app_impl.domain.feedback.Feedback
import com.torleno.islearn.feature_review_app_impl.domain.result.ApiResult

interface IReviewAppGateway {
    fun sendReview(reviewApp: Feedback): ApiResult<Unit>
}
