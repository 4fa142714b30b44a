package com.torleno.islearn.feature_review_app_api

import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's rating request: launch checks whether it may show now (after a completed course, for
 * one) and shows it; it suspends while the request runs.
 */
interface IReviewAppViewModel {
    /** What the screens hosting the request show or hide. */
    val reviewAppEvents: SharedFlow<ReviewAppEvent>

    suspend fun launch()

    /** A course was just completed: the legacy request may show. */
    suspend fun onCourseCompleted()

    /** Whether the request may show after what [source] reports; its event follows. */
    suspend fun checkConditions(source: Source): Boolean
}
