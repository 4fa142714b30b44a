/*
 * Results fed to ReviewAppReducer, each naming one state change: a new star count, new review
 * text, or a full reset.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.presentation

internal sealed class ReviewAppResult {
    class ChangeSelectedStarsCount(val count: Int) : ReviewAppResult()
    class ChangeReviewText(val text: String) : ReviewAppResult()
    object InvalidateState : ReviewAppResult()
}
