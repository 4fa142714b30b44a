package com.torleno.islearn.feature_review_app_api

/**
 * Whether the app's rating request may show after a completed course.
 */
interface IReviewAppDialogFeatureToggle {
    fun isEnabled(): Boolean
}
