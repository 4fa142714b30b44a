/*
 * Suspending contract for loading, sending, editing and deleting reviews. Every call answers with
 * a ServiceResult wrapping a ReviewList, so callers handle fetches and changes through one result
 * type.
 */
package com.torleno.islearn.feature_reviews_api.service

import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft
import com.torleno.islearn.feature_reviews_api.domain.ReviewList

interface IReviewsService {
    suspend fun fetch(invalidatedCache: Boolean): ServiceResult<ReviewList>
    suspend fun sendReview(reviewDraftViewState: ReviewDraft): ServiceResult<ReviewList>

    suspend fun edit(
            reviewId: String,
            reviewDraftViewState: ReviewDraft
    ): ServiceResult<ReviewList>

    suspend fun deleteReview(
            reviewId: String
    ): ServiceResult<ReviewList>
}
