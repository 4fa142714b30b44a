package com.torleno.islearn.feature_course_reviews_api

/**
 * Whether the learner may rate a course: not at all, yes, or already did (1 to 5 stars).
 */
sealed interface CourseReviewState {
    data object Disabled : CourseReviewState
    data object Available : CourseReviewState
    data class AlreadyRated(val rating: Int) : CourseReviewState
}
