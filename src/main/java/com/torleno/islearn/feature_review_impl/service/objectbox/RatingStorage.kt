/*
 * Stores course ratings in an ObjectBox box, matched by courseId. saveAll replaces any stored
 * rating for the same course before writing the new ones. getAll gathers the rating found for each
 * requested course.
 */
package com.torleno.islearn.feature_review_impl.service.objectbox

import com.torleno.islearn.coreobjectbox.db.reviews.DbRating
import com.torleno.islearn.coreobjectbox.db.reviews.DbRating_
import io.objectbox.BoxStore

internal class RatingStorage(
    private val boxStore: BoxStore
) : IRatingStorage {

    private val mRatingStore = boxStore.boxFor(DbRating::class.java)

    /**
     * Removal and put share one transaction, so a course never appears with its old rating removed
     * and no new one written; an exception rolls back both.
     */
    override fun saveAll(ratings: List<DbRating>) = boxStore.runInTx {
        removeOldValueFromDb(ratings)
        mRatingStore.put(ratings)
    }

    override fun getAll(courseIds: List<Long>): List<DbRating> {
        val result = ArrayList<DbRating>()
        // Courses without a stored rating are skipped, so the result can be shorter than courseIds
        // and positions need not line up.
        courseIds.forEach { courseId ->
            get(courseId)?.let {
                result.add(it)
            }
        }
        return result
    }

    private fun removeOldValueFromDb(ratings: List<DbRating>) {
        ratings.forEach { dbRating ->
            get(dbRating.courseId)?.also {
                mRatingStore.remove(it)
            }
        }
    }

    private fun get(courseId: Long): DbRating? =
            mRatingStore.query()
                    .equal(DbRating_.courseId, courseId)
                    .build()
                    .findFirst()
}
