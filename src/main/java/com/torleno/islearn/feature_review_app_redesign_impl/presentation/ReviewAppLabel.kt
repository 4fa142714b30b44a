/*
 * One-off events the review store emits beside its state; the negative-review fragment reacts only
 * to CloseNegativeReviewAppFragment.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.presentation

internal sealed class ReviewAppLabel {
    object OpenNegativeReviewAppFragment : ReviewAppLabel()
    object CloseNegativeReviewAppFragment : ReviewAppLabel()
    object OpenPlayMarket : ReviewAppLabel()
    object CloseDialog : ReviewAppLabel()
    object ShowToast : ReviewAppLabel()
}
