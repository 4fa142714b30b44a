/*
 * Signals sent to the view through the event callback that each action's execute receives: opening
 * and closing the editor, keyboard control, input text, scrolling, the delete-review confirmation
 * and error messages.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId

sealed interface Event {
    data object OpenReview : Event
    data object CloseReview : Event
    data object ShowKeyboard : Event
    data object HideKeyboard : Event
    data class SetInputText(val text: String) : Event
    data object ScrollToEnd : Event
    data class ScrollToCommentPositionWithDelay(val position: Int) : Event
    data class ShowDeleteReviewDialog(val reviewId: ReviewId) : Event
    data object ShowCommentSendError : Event
    data class ShowError(val errorType: ApiResult.ErrorType) : Event
}
