/*
 * Fetches the comments of the review held in commentsState, using the course's content uid and the
 * review id, and replaces the shown list on success. On failure the thread shows an error screen
 * only while it has no comments, and in every failure case the error is reported as an event.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.GetCommentsUseCase
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import javax.inject.Inject

/**
 * Reads the open review's comments again; [onSuccess] runs once they are shown.
 */
class RefreshCommentsAction @Inject constructor(
    private val getComments: GetCommentsUseCase,
) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Without content info or an open review, it returns silently, with no error and no
        // callback.
        val contentUid = getState().contentInfo?.contentUid ?: return
        val review = getState().commentsState?.review ?: return
        when (val result = getComments(contentUid, review.id)) {
            is ApiResult.Success -> {
                reduce(Result.Comments.SetComments(result.data))
                onSuccess()
            }
            is ApiResult.Error -> {
                // Null and empty comments both count as nothing shown. A failed first load
                // therefore gives NO_INTERNET or SERVER_ERROR, while a failed reload keeps the old
                // list.
                if (getState().commentsState?.comments.isNullOrEmpty()) {
                    reduce(Result.Comments.SetScreenType(result.errorType.toScreenType()))
                }
                processError(result, event)
            }
        }
    }
}
