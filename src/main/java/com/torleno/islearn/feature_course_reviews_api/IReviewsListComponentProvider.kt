package com.torleno.islearn.feature_course_reviews_api

import androidx.fragment.app.Fragment

/**
 * The reviews of a course with the learner's own: opened from the course's rating with the stars
 * given, or at a review or comment (from a push).
 */
interface IReviewsListComponentProvider {
    fun getReviewsFragment(courseId: Long, rating: Int?, reviewId: String?, reviewCommentId: String?): Fragment
}
