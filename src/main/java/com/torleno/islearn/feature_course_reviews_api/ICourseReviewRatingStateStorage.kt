package com.torleno.islearn.feature_course_reviews_api

import kotlinx.coroutines.flow.Flow

/**
 * The rating state of each course, as the course's reviews know it.
 */
interface ICourseReviewRatingStateStorage {
    fun getRatingState(courseId: Long): Flow<CourseReviewState>
}
