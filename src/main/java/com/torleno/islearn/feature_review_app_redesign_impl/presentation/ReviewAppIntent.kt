/*
 * Defines the user actions ReviewAppExecutor handles; only the star-count and review-text changes
 * carry data, and the rest are singletons.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.presentation

sealed class ReviewAppIntent {
    class ChangeSelectedStarsCount(val count: Int) : ReviewAppIntent()

    class ChangeReviewText(val text: String) : ReviewAppIntent()

    object Submit : ReviewAppIntent()

    object AskLater : ReviewAppIntent()

    object Cancel : ReviewAppIntent()

    object SendNegativeReview : ReviewAppIntent()

    object CloseNegativeReviewFragment : ReviewAppIntent()
}
