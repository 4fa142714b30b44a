/*
 * Suspending contract to save, read and delete a single review draft, where get may return null.
 */
package com.torleno.islearn.feature_reviews_api.service

import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft

interface IReviewDraftService {
    suspend fun save(reviewDraft: ReviewDraft)
    suspend fun get(): ReviewDraft?
    suspend fun delete()
}
