package com.torleno.islearn.feature_course_reviews_impl.data

import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewComment
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The comments of the reviews read in this session, given where they can't be read again.
 */
@FeatureScope
class CourseReviewCommentsCache @Inject constructor() {
    private val mComments = ConcurrentHashMap<ReviewId, List<ReviewComment>>()

    fun get(reviewId: ReviewId): List<ReviewComment>? = mComments[reviewId]

    fun put(reviewId: ReviewId, comments: List<ReviewComment>) {
        mComments[reviewId] = comments
    }
}
