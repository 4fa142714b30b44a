/*
 * Contract for sending a Feedback, with success or failure reported as an ApiResult that carries
 * no payload.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain

import com.torleno.islearn.feature_review_app_redesign_impl.domain.result.ApiResult

internal interface IReviewAppGateway {
    fun sendReview(reviewApp: Feedback): ApiResult<Unit>
}
