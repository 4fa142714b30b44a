/*
 * Declares how course reviews are stored by contentId: as single DbReviewInfo records, as bulk
 * DbReview lists, and as an observable Flow of ReviewList.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain

import com.torleno.islearn.coreobjectbox.db.reviews.DbReview
import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewList
import kotlinx.coroutines.flow.Flow

interface IReviewsStorage {

    /**
     * This is the only member that does not suspend, so it can be called outside a coroutine.
     */
    fun isEmpty(): Boolean

    suspend fun getAll(contentId: Long): Flow<ReviewList>

    suspend fun get(contentId: Long): DbReviewInfo?

    suspend fun save(reviewsInfo: DbReviewInfo)

    suspend fun clear()

    suspend fun saveAll(reviews: List<DbReview>)
}
