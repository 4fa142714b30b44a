/*
 * Sealed set of inputs for the review-app feature. Three data classes carry a new star count,
 * review text or email. The ten data objects carry no payload and cover the dialog, info,
 * negative-review and closing steps.
 */
package com.torleno.islearn.feature_review_app_impl.presentation

sealed interface ReviewAppIntent {

    data object SaveOpenReviewAppDate : ReviewAppIntent

    data object OpenPrivacyPolicy : ReviewAppIntent

    data class ChangeSelectedStarsCount(val count: Int) : ReviewAppIntent

    data class ChangeReviewText(val text: String) : ReviewAppIntent

    data class ChangeEmail(val email: String) : ReviewAppIntent

    data object TryShowInfo : ReviewAppIntent

    data object AcceptInfo : ReviewAppIntent

    data object Submit : ReviewAppIntent

    data object SendNegativeReview : ReviewAppIntent

    data object CloseNegativeReviewFragment : ReviewAppIntent

    data object Cancel : ReviewAppIntent

    data object AskLater : ReviewAppIntent
}
