/*
 * Lists review events: show a negative-review fragment, report that review is unavailable, or show
 * a toast by resource id.
 */
package com.torleno.islearn.feature_review_app_redesign_api

import androidx.fragment.app.Fragment

sealed class ReviewAppEvent {
    class ShowNegativeReviewFragment(val fragment: Fragment) : ReviewAppEvent()
    object CanNotShowReview : ReviewAppEvent()
    class ShowToast(val res: Int) : ReviewAppEvent()
}
