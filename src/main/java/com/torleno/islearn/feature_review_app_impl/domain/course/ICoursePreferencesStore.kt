/*
 * Reads course preferences and records completion: an after-completed-course flag and a running
 * count.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course

interface ICoursePreferencesStore {
    suspend fun get(): CoursePreferences

    fun setIsAfterCompletedCourse(isAfterCompletedCourse: Boolean)

    suspend fun incrementCompletedCourseCount()
}
