/*
 * Puts the comment input into reply mode for one comment. It clears any earlier selection, opens
 * the input, highlights the comment, titles the input with the author's name, prefills an address
 * text, raises the keyboard and finally scrolls to the comment.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.coreutils.ifNullOrBlank
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState

internal class SetInputReplyModeCommentAction(private val item: CommentItem): IAction {

    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        reduce(Result.Comments.ClearSelection)
        reduce(Result.Comments.SetInputVisible(true))

        // The title uses the first name, falling back to the login through ifNullOrBlank; with no
        // author the title is null.
        val text = item.author?.run { firstName.ifNullOrBlank { login } }
        val fullName = item.author?.firstName ?: ""
        reduce(Result.Comments.SetSelected(item.id, SelectionType.BACKGROUND))
        reduce(Result.Comments.SetInputMode(MessageInputViewState.TitleMode.Answer(text)))

        // The prefill is the first name plus a comma and space only when that first name is
        // non-blank; the login fallback is not used here, so an author with only a login gets an
        // empty input.
        event(Event.SetInputText(if (item.author != null && fullName.isNotBlank()) "$fullName, " else ""))
        event(Event.ShowKeyboard)

        val commentsState = getState().commentsState ?: return
        val commentIndex = commentsState.items.indexOfFirst { it.id == item.id }
        // A comment at index 2 scrolls to position 3; a comment missing from the list gives -1 and
        // scrolls to 0. With no comments state the scroll is skipped after the input is already
        // set up.
        event(Event.ScrollToCommentPositionWithDelay(commentIndex + 1))
    }

}
