package com.torleno.islearn.feature_review_app_api

/**
 * Marks that the learner has just completed a course, which the app's rating request waits for.
 */
interface ISetIsAfterCompletedCourseUseCase {
    operator fun invoke()
}
