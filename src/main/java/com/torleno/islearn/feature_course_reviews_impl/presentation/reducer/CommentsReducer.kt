/*
 * Applies comment results to the comments part of the reviews state, returning the new comments
 * state or null. Open builds a fresh state in loading mode. Every other result copies the current
 * state with one field changed, and SetComments also maps raw comments to items using the content
 * id and comment permission.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.CommentItemMapper
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import javax.inject.Inject

/**
 * Holds only the item mapper, which is called by SetComments alone.
 */
class CommentsReducer @Inject constructor(
    private val commentItemMapper: CommentItemMapper,
) {
    /**
     * Every result but Open needs the comments open; the review heads them and is selected by its
     * own comment's id.
     */
    fun reduce(state: CourseReviewsState, result: Result.Comments): CommentsState? {
        // Open starts from scratch and drops earlier comments, selection and input text, so the
        // screen shows loading until SetComments arrives.
        if (result is Result.Comments.Open) {
            // The count is hidden because the review heads its own comments. The input shows only
            // when the review list allows comments, and a null list hides it.
            return CommentsState(
                isOpen = true,
                review = result.review.copy(isCommentCountVisible = false, selectionType = SelectionType.NONE),
                comments = emptyList(),
                items = emptyList(),
                screenType = CourseReviewsState.ScreenType.LOADING,
                messageInputViewState = MessageInputViewState.default().copy(isVisible = state.reviewList?.canAddComments == true),
            )
        }
        // Before Open, every other result yields null, so opening must come before selecting or
        // setting input.
        val comments = state.commentsState ?: return null
        val input = comments.messageInputViewState
        // The Open branch only completes the when, as Open returned above. SetComments rebuilds
        // items with no selection, so an earlier mark is lost.
        return when (result) {
            is Result.Comments.Open -> comments
            is Result.Comments.SetVisible -> comments.copy(isOpen = result.isVisible)
            is Result.Comments.SetComments -> comments.copy(
                comments = result.comments,
                items = commentItemMapper.map(state.contentInfo?.contentId, comments.review, result.comments, state.reviewList?.canAddComments == true),
                screenType = CourseReviewsState.ScreenType.CONTENT,
            )
            is Result.Comments.SetScreenType -> comments.copy(screenType = result.screenType)
            // Clearing resets the header and every item, which SetSelected does not, so a caller
            // wanting a single mark clears first.
            Result.Comments.ClearSelection -> comments.copy(
                review = comments.review.copy(selectionType = SelectionType.NONE),
                items = comments.items.map { it.copy(selectionType = SelectionType.NONE) },
            )
            is Result.Comments.SetSelected -> comments.copy(
                review = if (comments.review.commentId == result.id) comments.review.copy(selectionType = result.selectionType) else comments.review,
                items = comments.items.map { if (it.id == result.id) it.copy(selectionType = result.selectionType) else it },
            )
            is Result.Comments.SetInputMode -> comments.copy(messageInputViewState = input.copy(titleMode = result.mode))
            is Result.Comments.SetInputLoading -> comments.copy(messageInputViewState = input.copy(isLoading = result.isLoading))
            is Result.Comments.SetInputVisible -> comments.copy(messageInputViewState = input.copy(isVisible = result.isVisible))
            is Result.Comments.SetInputText -> comments.copy(messageInputViewState = input.copy(comment = result.text))
        }
    }
}
