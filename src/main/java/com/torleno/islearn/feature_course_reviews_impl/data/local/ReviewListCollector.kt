/*
 * Adapts a flow collector so each list of stored review info becomes one ReviewList for the
 * downstream collector. Only the first element is converted, sorted for the current user's id. If
 * the list is empty, an empty ReviewList is emitted instead.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.local

import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo
import com.torleno.islearn.feature_course_reviews_impl.data.toSortedReviewList
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewList
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewListCollector<T>(
    private val collector: FlowCollector<ReviewList>,
    private val storage: ReviewsStorage
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The declared type T is ignored, so each emitted value must really be a List of
        // DbReviewInfo.
        val result = value as List<DbReviewInfo>

        // Falls back to an empty review list when nothing is stored for the content
        val reviewList = result.firstOrNull()?.toSortedReviewList(storage.userProvider.user.id)
            ?: ReviewList(0f, 0, emptyList(), false, false)

        collector.emit(reviewList)
    }
}
