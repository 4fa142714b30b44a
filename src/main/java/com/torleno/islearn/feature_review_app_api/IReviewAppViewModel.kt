package com.torleno.islearn.feature_review_app_api

import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's rating request: launch checks whether it may show now (after a completed course, for
 * one) and shows it; it suspends while the request runs.
 */
interface IReviewAppViewModel {
    /**
     * What the screen that hosts the request shows or hides; an [IReviewAppView] draws it.
     */
    val reviewAppEvents: SharedFlow<ReviewAppEvent>

    suspend fun launch()

    /**
     * Whether the request may show after what the user saw ([source]); it also sends the matching
     * event.
     */
    suspend fun checkConditions(source: Source): Boolean
}
