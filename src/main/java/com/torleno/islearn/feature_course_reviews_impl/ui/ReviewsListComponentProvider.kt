/*
 * Exposes the reviews screen through the IReviewsListComponentProvider API. Each call builds a new
 * ReviewsRootFragment whose arguments carry the course id and the optional rating, review id and
 * comment id.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class ReviewsListComponentProvider @Inject constructor() : IReviewsListComponentProvider {
    override fun getReviewsFragment(courseId: Long, rating: Int?, reviewId: String?, reviewCommentId: String?): Fragment =
        ReviewsRootFragment.newInstance(courseId, rating, reviewId, reviewCommentId)
}
