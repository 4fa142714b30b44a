/*
 * The inputs the reviews screen can dispatch to its store. They cover setup and refresh, the
 * review editor, the options menu, the comment thread with its reply input, deleting a review,
 * opening a profile and going back. Each case is either a data object with no payload or a data
 * class carrying the value it needs.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState

sealed interface Action {
    /**
     * Opens the reviews of [courseId]: with the editor at [rating] stars, or at a review's
     * comments.
     */
    data class Init(val courseId: Long, val rating: Int?, val reviewId: String?, val reviewCommentId: String?) : Action
    data object Refresh : Action
    data class OpenReviewCreation(val rating: Int) : Action
    data class SetRating(val rating: Int) : Action
    data class SetText(val text: String) : Action
    data object SendReview : Action
    data object BackFromReview : Action
    data class ShowMenu(val target: MenuState.Target) : Action
    data object HideMenu : Action
    /**
     * Wraps the menu entry the user picked, and ExecuteMenuAction_Factory takes this whole wrapper
     * as its per-call argument.
     */
    data class ExecuteMenuAction(val action: MenuState.Action) : Action
    data class OpenComments(val item: ReviewItem) : Action
    data object RefreshComments : Action
    data class ReplyToReview(val item: ReviewItem) : Action
    data class ReplyToComment(val item: CommentItem) : Action
    data class SetInputText(val text: String) : Action
    data object SendComment : Action
    data object SetInputDefaultMode : Action
    data class DeleteReview(val reviewId: String) : Action
    data class ShowPublicProfile(val authorId: AuthorId) : Action
    data object Back : Action
}
