/*
 * Applies a replies load result for one root comment. On success the replies are reduced before
 * onSuccess runs. On error, the second-level list either switches to an error screen or, when it
 * already shows content, keeps its items and hands the error to processError. This handler takes
 * no error callback.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType

internal suspend inline fun CommentsExecutor.handleReplies(
    comment: CommentItem.FirstLevelItem,
    crossinline onSuccess: suspend (ReplyList) -> Unit,
    getState: () -> CommentsState,
    result: CommentsResult<ReplyList>,
) {
    when (result) {
        is CommentsResult.Success -> {
            reduceSuspend(
                Result.UpdateReplies(
                    comment = comment,
                    data = result.data,
                )
            )
            // Runs only after reduceSuspend returns, so the callback reads state that already
            // holds these replies.
            onSuccess(result.data)
        }

        is CommentsResult.Error -> {
            val isErrorScreen =
                getState().secondLevelListState.screenType != ListStateType.CONTENT
            if (isErrorScreen) {
                reduce(
                    Result.SetListStateType(
                        when (result) {
                            // Only NO_INTERNET yields INTERNET_ERROR; every other error becomes
                            // SERVER_ERROR.
                            CommentsResult.Error.NO_INTERNET -> ListStateType.INTERNET_ERROR
                            else -> ListStateType.SERVER_ERROR
                        }
                    )
                )
            } else {
                processError(result)
            }
        }
    }
}
