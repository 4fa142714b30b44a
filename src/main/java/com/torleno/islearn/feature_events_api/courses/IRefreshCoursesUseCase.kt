package com.torleno.islearn.feature_events_api.courses

/**
 * Refreshes the learner's courses and the catalog from the server.
 */
interface IRefreshCoursesUseCase {
    suspend operator fun invoke()
}
