/*
 * Wraps a flow of stored review info lists as a flow of ReviewList. Each collection of it wires
 * the caller's collector through a ReviewListCollector.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.local

import com.torleno.islearn.coreobjectbox.db.reviews.DbReviewInfo
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewListFlow(
    private val flow: Flow<List<DbReviewInfo>>,
    private val storage: ReviewsStorage
) : Flow<ReviewList> {
    override suspend fun collect(collector: FlowCollector<ReviewList>) {
        // Collection is cold: nothing is queried until a caller collects, and each collector gets
        // its own adapter.
        flow.collect(ReviewListCollector(collector, storage))
    }
}
