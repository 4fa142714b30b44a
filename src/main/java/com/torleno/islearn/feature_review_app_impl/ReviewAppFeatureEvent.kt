package com.torleno.islearn.feature_review_app_impl

import com.torleno.islearn.corefeature.feature.IFeatureEvent
import com.torleno.islearn.feature_review_app_api.IReviewAppFragmentProvider

sealed interface ReviewAppFeatureEvent : IFeatureEvent {
    /** The rating request is shown over the main menu. */
    data class ShowReviewApp(val fragmentProvider: IReviewAppFragmentProvider) : ReviewAppFeatureEvent

    data object HideReviewApp : ReviewAppFeatureEvent

    /** A negative rating: its feedback form is shown. */
    data class ShowNegativeReviewFragment(val fragmentProvider: IReviewAppFragmentProvider) : ReviewAppFeatureEvent
}
