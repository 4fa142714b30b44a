/*
 * Sealed set of one-off signals for the review-app feature, such as opening Play Market, showing a
 * toast or closing the dialog.
 */
package com.torleno.islearn.feature_review_app_impl.presentation

sealed interface ReviewAppLabel {

    data object OpenPlayMarket : ReviewAppLabel

    data object OpenNegativeReviewAppFragment : ReviewAppLabel

    data object CloseNegativeReviewAppFragment : ReviewAppLabel

    data object ShowToast : ReviewAppLabel

    data object CloseDialog : ReviewAppLabel

    data object CloseFeature : ReviewAppLabel
}
