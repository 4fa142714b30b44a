/*
 * Saves, loads and deletes the review draft for one fixed course and user pair, running every
 * storage call inside the injected coroutine context.
 */
package com.torleno.islearn.feature_review_impl.service

import com.torleno.islearn.feature_review_impl.service.objectbox.IReviewDraftStorage
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft
import com.torleno.islearn.feature_reviews_api.service.IReviewDraftService
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ReviewDraftService(
    private val reviewDraftStorage: IReviewDraftStorage,
    private val coroutineContext: CoroutineContext,
    private val courseId: Long,
    private val userId: Long,
) : IReviewDraftService {

    override suspend fun save(reviewDraft: ReviewDraft) {
        withContext(coroutineContext) {
            // The ids come from this service's constructor, not from the draft passed in.
            reviewDraftStorage.save(reviewDraft.toStorage(courseId, userId))
        }
    }

    override suspend fun get(): ReviewDraft {
        return withContext(coroutineContext) {
            // A missing stored draft yields ReviewDraft.empty() instead of null, so callers get a
            // non-null draft either way.
            reviewDraftStorage.get(courseId, userId)?.toViewState() ?: ReviewDraft.empty()
        }
    }

    override suspend fun delete() {
        withContext(coroutineContext) {
            reviewDraftStorage.delete(courseId, userId)
        }
    }
}
