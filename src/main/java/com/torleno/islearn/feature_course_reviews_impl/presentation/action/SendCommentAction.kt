/*
 * Sends the text in the comment input either as a new comment or as an edit of an existing one,
 * based on the input's title mode. It then refreshes comments and reviews on success, or reports
 * the failure. It reads the state, raises the input loading flag and calls one use case. The
 * outcome is handed to the success or error path.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.AddCommentUseCase
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.EditCommentUseCase
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import javax.inject.Inject

internal class SendCommentAction @Inject constructor(
    private val addComment: AddCommentUseCase,
    private val editComment: EditCommentUseCase,
    private val refreshCommentsAction: RefreshCommentsAction,
    private val refreshReviewsAction: IRefreshReviewsActionFactory
) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // If comments state or content info is missing, the method returns before the loading flag
        // is raised, so no reset is needed.
        val commentsState = getState().commentsState ?: return
        val contentInfo = getState().contentInfo ?: return
        val contentUid = contentInfo.contentUid

        // Comments are refreshed first; the block passed to that refresh clears the selection and
        // loading, drops the title mode, empties the input and scrolls to the end. The reviews
        // refresh runs after it.
        val onSuccess: suspend () -> Unit = {
            refreshCommentsAction.execute(getState, reduce, reduceSuspend, event) {
                reduce(Result.Comments.ClearSelection)
                reduce(Result.Comments.SetInputLoading(false))
                reduce(Result.Comments.SetInputMode(MessageInputViewState.TitleMode.None))
                event(Event.SetInputText(""))
                event(Event.ScrollToEnd)
            }
            refreshReviewsAction.get(true)
                .execute(getState, reduce, reduceSuspend, event)
        }

        // Loading is cleared and the error goes through processError before the send-error event;
        // the typed text stays in the input.
        val onError: (ApiResult.Error<*>) -> Unit = {
            reduce(Result.Comments.SetInputLoading(false))
            processError(it, event)
            event(Event.ShowCommentSendError)
        }

        // Each early return below lowers this flag again, so a dropped send does not leave the
        // input stuck loading.
        reduce(Result.Comments.SetInputLoading(true))
        val apiResult = when (commentsState.messageInputViewState.titleMode) {
            MessageInputViewState.TitleMode.None,
            is MessageInputViewState.TitleMode.Answer -> {
                // An answer goes to the selected comment, or to the review's root comment if none is selected
                val parentId = when (commentsState.messageInputViewState.titleMode) {
                    is MessageInputViewState.TitleMode.Answer ->
                        commentsState.items.find { it.selectionType == SelectionType.BACKGROUND }?.id
                            ?: commentsState.review.commentId
                    // A plain message goes under the review's root comment; if commentId is null,
                    // the send is dropped.
                    MessageInputViewState.TitleMode.None -> commentsState.review.commentId
                    else -> return reduce(Result.Comments.SetInputLoading(false))
                } ?: return reduce(Result.Comments.SetInputLoading(false))
                addComment(
                    contentUid,
                    commentsState.review.id,
                    parentId,
                    commentsState.messageInputViewState.comment
                )
            }
            // The edit targets the item with BACKGROUND selection; with none selected, nothing is
            // sent.
            MessageInputViewState.TitleMode.Edit -> {
                val commentId = commentsState.items.find {
                    it.selectionType == SelectionType.BACKGROUND
                }?.id ?: return reduce(Result.Comments.SetInputLoading(false))
                editComment(
                    contentUid,
                    commentsState.review.id,
                    commentId,
                    commentsState.messageInputViewState.comment
                )
            }
        }
        // Only these two result branches are handled here.
        when (apiResult) {
            is ApiResult.Success -> onSuccess()
            is ApiResult.Error -> onError(apiResult)
        }
    }

}
