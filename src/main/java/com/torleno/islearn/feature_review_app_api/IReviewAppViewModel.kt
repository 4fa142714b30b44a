package com.torleno.islearn.feature_review_app_api

/**
 * The app's rating request: launch checks whether it may show now (after a completed course, for
 * one) and shows it; it suspends while the request runs.
 */
interface IReviewAppViewModel {
    suspend fun launch()
}
