/*
 * Switches the comment input to editing one comment: it clears earlier selection, marks that
 * comment, loads its text into both state and view, and raises the keyboard. It is built per
 * comment from the item, not injected.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState

/**
 * The input takes the user's comment [item] to edit, which is selected.
 */
internal class SetInputEditModeAction(private val item: CommentItem) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // SetSelected only marks the matching id and leaves the rest, so without this clear an
        // earlier highlight would remain.
        reduce(Result.Comments.ClearSelection)
        reduce(Result.Comments.SetInputVisible(true))
        reduce(Result.Comments.SetSelected(item.id, SelectionType.BACKGROUND))
        reduce(Result.Comments.SetInputMode(MessageInputViewState.TitleMode.Edit))
        reduce(Result.Comments.SetInputText(item.text))
        // The event puts the text into the view's field; the reduce above updates only state.
        event(Event.SetInputText(item.text))
        event(Event.ShowKeyboard)
    }
}
