/*
 * Events a review-app flow sends to its host: closing, being unable to show a review, showing
 * fragments through a provider, a toast by string resource id, and a legacy dialog state.
 */
package com.torleno.islearn.feature_review_app_api

import androidx.annotation.StringRes

sealed interface ReviewAppEvent {
    data object Closed : ReviewAppEvent
    data object CloseFeature : ReviewAppEvent
    data object CanNotShowReview : ReviewAppEvent
    data class ShowReviewApp(val reviewAppFragmentsProvider: IReviewAppFragmentProvider) : ReviewAppEvent
    data class ShowNegativeReviewFragment(val fragmentProvider: IReviewAppFragmentProvider) : ReviewAppEvent
    data class ShowToast(@StringRes val res: Int) : ReviewAppEvent

    data class ChangeLegacyReviewAppDialogOpenState(val dialog: IReviewAppDialog?) : ReviewAppEvent
}
