/*
 * Puts the comment input into reply mode for a review, but only while its comments section exists
 * and is open. It clears any selection, shows the input, highlights the review, titles the input
 * with the author's name unless the author is deleted, prefills an address text and raises the
 * keyboard. Unlike the comment reply, it does not scroll.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.coreutils.ifNullOrBlank
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState

internal class SetInputReplyModeReviewAction(private val item: ReviewItem): IAction {

    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // Either check ends the action with no state change and no events, so replying while
        // comments are closed does nothing.
        val commentsState = getState().commentsState ?: return
        if (!commentsState.isOpen) return

        reduce(Result.Comments.ClearSelection)
        reduce(Result.Comments.SetInputVisible(true))

        val author = item.author
        // A deleted author gives a null title; otherwise the first name is used, falling back to
        // the login and then the name.
        val text = when(author.isDeleted) {
            true -> null
            false -> author.firstName.ifNullOrBlank { author.login ?: author.name }
        }
        // The prefill skips the login: it is the first name when non-null, else the name, so a
        // blank but non-null first name yields an empty prefill.
        val fullName = when(author.isDeleted) {
            true -> ""
            false -> author.firstName ?: author.name
        }
        reduce(Result.Comments.SetSelected(item.commentId ?: CommentId(""), SelectionType.BACKGROUND))
        reduce(Result.Comments.SetInputMode(MessageInputViewState.TitleMode.Answer(text)))

        event(Event.SetInputText(if (!author.isDeleted && fullName.isNotBlank()) "$fullName, " else ""))
        event(Event.ShowKeyboard)
    }

}
