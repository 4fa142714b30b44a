package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType

/**
 * Processes the refreshed comments result (Success or Error)
 * and triggers the corresponding branches.
 *
 * Used only to process the FIRST level of commentaries (ROOT commentaries),
 * the second level (REPLIES) is processed by a separate handler.
 */
internal suspend inline fun CommentsExecutor.handleCommentsList(
    result: CommentsResult<CommentList>,
    crossinline onSuccess: (CommentList) -> Unit,
    getState: () -> CommentsState,
    crossinline onError: () -> Unit
) {
    when (result) {
        is CommentsResult.Success -> {
            // State is updated before onSuccess, so the callback already sees the new comments.
            reduce(Result.UpdateComments(result.data))
            onSuccess(result.data)
        }

        is CommentsResult.Error -> {
            // A full error screen replaces the list only while no content is shown. Once comments
            // are visible, the error goes to processError and the loaded list stays.
            if (getState().firstLevelListState.screenType != ListStateType.CONTENT) {
                reduce(
                    Result.SetListStateType(
                        when (result) {
                            CommentsResult.Error.NO_INTERNET -> ListStateType.INTERNET_ERROR
                            else -> ListStateType.SERVER_ERROR
                        }
                    )
                )
            } else {
                processError(result)
            }
            // onError runs in both error branches.
            onError()
        }
    }
}
