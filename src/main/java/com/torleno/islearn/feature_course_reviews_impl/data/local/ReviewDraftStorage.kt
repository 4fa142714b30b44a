/*
 * Keeps review drafts in an ObjectBox box, with at most one per course and user. save looks up the
 * existing row to reuse its id, and removes the lowest-id row when a new draft would go past the
 * cap.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.local

import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft_
import io.objectbox.BoxStore
import javax.inject.Inject

/**
 * Unsent reviews, one a course and user; past [MAX_AMOUNT_OF_DRAFTS] the oldest goes.
 */
class ReviewDraftStorage @Inject constructor(
    boxStore: BoxStore,
) {
    private val mReviewDraftStorage = boxStore.boxFor(DbReviewDraft::class.java)

    fun save(draft: DbReviewDraft) {
        val old = find(draft.courseId, draft.userId)
        // The cap counts the drafts of all users, and updating an existing draft never evicts one.
        // With 40 stored, a draft for a new course removes one, so the count stays 40.
        if (old == null && mReviewDraftStorage.count() >= MAX_AMOUNT_OF_DRAFTS) {
            // ObjectBox assigns ids in ascending order, so the lowest id is the draft created
            // first. Editing a draft later keeps its id.
            mReviewDraftStorage.query().order(DbReviewDraft_.id).build().findFirst()?.let(mReviewDraftStorage::remove)
        }
        // Id 0 makes ObjectBox insert a new row, while the old id makes put replace that row. The
        // draft object passed in is changed in place.
        mReviewDraftStorage.put(draft.apply { id = old?.id ?: 0 })
    }

    fun get(courseId: Long, userId: Long): DbReviewDraft? = find(courseId, userId)

    fun delete(courseId: Long, userId: Long) {
        find(courseId, userId)?.let(mReviewDraftStorage::remove)
    }

    private fun find(courseId: Long, userId: Long): DbReviewDraft? = mReviewDraftStorage.query()
        .equal(DbReviewDraft_.userId, userId)
        .equal(DbReviewDraft_.courseId, courseId)
        .build()
        .findFirst()

    private companion object {
        const val MAX_AMOUNT_OF_DRAFTS = 40
    }
}
