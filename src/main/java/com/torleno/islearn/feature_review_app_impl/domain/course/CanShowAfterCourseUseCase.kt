/*
 * Decides whether the review prompt may be shown after a course. It combines the general review
 * check on the stored review preferences with the course progress: at least 12 completed courses
 * and either a just-finished course or the caller's override. Each call also resets the
 * after-completed-course flag in the course store, so the check consumes that flag.
 */
package com.torleno.islearn.feature_review_app_impl.domain.course

import com.torleno.islearn.feature_review_app_impl.domain.common.CanShowReviewAppUseCase
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore
import javax.inject.Inject

class CanShowAfterCourseUseCase @Inject constructor(
    private val preferenceStore: IReviewAppPreferenceStore,
    private val canShowReviewApp: CanShowReviewAppUseCase,
    private val coursesPreferencesStore: ICoursePreferencesStore,
) {
    /**
     * Passing true skips the need for a just-finished course. For example, a count of 12 with
     * isLastCourseCompleted true gives true when the general check allows it; a count of 11 gives
     * false.
     */
    suspend operator fun invoke(withoutAfterCompletedCourse: Boolean = false): Boolean {
        val preferences = preferenceStore.getPreferences()
        val coursePreferences = coursesPreferencesStore.get()
        val hasEnoughCourses = coursePreferences.completedCourseCount >= MIN_COURSE_COUNT_TO_SHOW_DIALOG
        // The reset runs on every call, even when the result is false. The snapshot was read
        // above, so this call still uses the values from before the reset.
        coursesPreferencesStore.setIsAfterCompletedCourse(false)
        return canShowReviewApp(preferences)
            && hasEnoughCourses
            && (coursePreferences.isLastCourseCompleted || withoutAfterCompletedCourse)
    }

    private companion object {
        /**
         * The threshold is inclusive: the count must be 12 or more.
         */
        const val MIN_COURSE_COUNT_TO_SHOW_DIALOG = 12
    }
}
