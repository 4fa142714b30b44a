package com.torleno.islearn.feature_course_reviews_impl.data.local

import com.torleno.islearn.coreobjectbox.db.reviews.DbRating
import com.torleno.islearn.coreobjectbox.db.reviews.DbRating_
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * The last known average rating of each course, one row a course.
 */
@FeatureScope
class RatingStorage @Inject constructor(
    private val boxStore: BoxStore,
) {
    private val mRatingStore = boxStore.boxFor(DbRating::class.java)

    /**
     * A course's old row goes in the same transaction as its new one is put.
     */
    fun saveAll(ratings: List<DbRating>) = boxStore.runInTx {
        ratings.forEach { rating -> get(rating.courseId)?.let(mRatingStore::remove) }
        mRatingStore.put(ratings)
    }

    /**
     * Courses without a stored rating are left out.
     */
    fun getAll(courseIds: List<Long>): List<DbRating> = courseIds.mapNotNull(::get)

    private fun get(courseId: Long): DbRating? =
        mRatingStore.query().equal(DbRating_.courseId, courseId).build().findFirst()
}
