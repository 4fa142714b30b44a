/*
 * Keeps review drafts in ObjectBox, one per course and user pair, with at most
 * MAX_AMOUNT_OF_DRAFTS rows. save looks up the pair first. A match is rewritten through rewriteAs
 * and put back, so no second row is created. A new pair is added only after checking the count,
 * and when the box is full the draft with the lowest id is evicted first. get and delete use the
 * same pair lookup.
 */
package com.torleno.islearn.feature_review_impl.service.objectbox

import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewDraft_
import com.torleno.islearn.feature_review_impl.service.rewriteAs
import io.objectbox.BoxStore

internal class ReviewDraftStorage(
    boxStore: BoxStore
) : IReviewDraftStorage {

    companion object {
        private const val MAX_AMOUNT_OF_DRAFTS = 40
    }

    private val mReviewDraftStorage = boxStore.boxFor(DbReviewDraft::class.java)

    override fun save(reviewDraftNew: DbReviewDraft) {
        val oldValueFromDb = findByIdOrNull(reviewDraftNew.courseId, reviewDraftNew.userId)
        if (oldValueFromDb == null) {
            // With 40 drafts stored, count() is 40, which is not below 40, so one draft is evicted
            // and the put brings the count back to 40.
            if (!canWriteNew()) {
                deleteOldestDraft()
            }
            mReviewDraftStorage.put(reviewDraftNew)
        } else {
            mReviewDraftStorage.put(oldValueFromDb.rewriteAs(reviewDraftNew))
        }
    }

    override fun get(courseId: Long, userId: Long): DbReviewDraft? {
        return findByIdOrNull(courseId, userId)
    }

    override fun delete(courseId: Long, userId: Long) {
        // Does nothing when no draft exists for the pair.
        findByIdOrNull(courseId, userId)?.let(mReviewDraftStorage::remove)
    }

    private fun findByIdOrNull(courseId: Long, userId: Long): DbReviewDraft? =
            mReviewDraftStorage
                    .query()
                    .equal(DbReviewDraft_.userId, userId)
                    .equal(DbReviewDraft_.courseId, courseId)
                    .build().findFirst()

    // The draft with the lowest id is the oldest one
    private fun deleteOldestDraft() {
        mReviewDraftStorage.query()
                .order(DbReviewDraft_.id)
                .build()
                .findFirst()
                ?.let(mReviewDraftStorage::remove)
    }

    private fun canWriteNew(): Boolean =
            mReviewDraftStorage.count() < MAX_AMOUNT_OF_DRAFTS
}
