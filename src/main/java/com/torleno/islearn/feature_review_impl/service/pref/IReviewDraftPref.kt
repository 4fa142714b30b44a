/*
 * Declares saving, reading and removing a review draft per course, keyed by a string course id.
 */
package com.torleno.islearn.feature_review_impl.service.pref

import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft

interface IReviewDraftPref {
    fun save(courseId: String, reviewDraft: ReviewDraft)
    fun get(courseId: String)
    fun remove(courseId: String)
}
