package com.torleno.islearn.feature_review_app_api

/**
 * Counts a finished viewing of a course, which the app's rating request waits for.
 */
interface IIncCompletedCourseCountUseCase {
    operator fun invoke()
}
