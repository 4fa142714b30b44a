/*
 * Contract for saving review drafts and for reading or deleting the draft held for a course and
 * user pair.
 */
package com.torleno.islearn.feature_review_impl.service.objectbox

import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft

interface IReviewDraftStorage {
    fun save(reviewDraftNew: DbReviewDraft)
    fun get(courseId: Long, userId: Long): DbReviewDraft?
    fun delete(courseId: Long, userId: Long)
}
