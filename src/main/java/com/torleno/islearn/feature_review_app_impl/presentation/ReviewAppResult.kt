/*
 * Internal results that ReviewAppReducer applies to ReviewAppState, which are the only changes the
 * reducer accepts.
 */
package com.torleno.islearn.feature_review_app_impl.presentation

internal sealed interface ReviewAppResult {

    data class ChangeSelectedStarsCount(val count: Int) : ReviewAppResult

    data class ChangeReviewText(val text: String) : ReviewAppResult

    data class ChangeEmail(val email: String) : ReviewAppResult

    data object InvalidateState : ReviewAppResult

    data object TryShowInfo : ReviewAppResult

    data object AcceptInfo : ReviewAppResult
}
