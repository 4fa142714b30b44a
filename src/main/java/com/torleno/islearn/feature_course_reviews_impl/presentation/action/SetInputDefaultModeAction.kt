/*
 * Resets the comment input with three state results and one view event. It uses only the reduce
 * and event callbacks and never reads state.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import javax.inject.Inject

/**
 * The input goes back to a new comment on the review, empty and with nothing selected.
 */
class SetInputDefaultModeAction @Inject constructor() : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // Selection is cleared first so no review or comment stays highlighted once an edit or
        // reply ends.
        reduce(Result.Comments.ClearSelection)
        reduce(Result.Comments.SetInputMode(MessageInputViewState.TitleMode.None))
        reduce(Result.Comments.SetInputText(""))
        // The event empties the view's own field; the reduce above changes only stored state.
        event(Event.SetInputText(""))
    }
}
