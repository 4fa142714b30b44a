package com.torleno.islearn.feature_course_reviews_impl.domain

import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewDraft

/**
 * The signed-in user's unsent review of each course.
 */
interface IReviewDraftRepository {
    suspend fun get(contentId: ContentId): ReviewDraft?

    suspend fun save(contentId: ContentId, draft: ReviewDraft)

    suspend fun delete(contentId: ContentId)
}
