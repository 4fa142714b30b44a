/*
 * Holds the course progress that the review-prompt decision reads; default() is the state with
 * nothing completed.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course

data class CoursePreferences(
    val isLastCourseCompleted: Boolean,
    val completedCourseCount: Int
) {
    companion object {
        fun default() = CoursePreferences(
            isLastCourseCompleted = false,
            completedCourseCount = 0,
        )
    }
}
