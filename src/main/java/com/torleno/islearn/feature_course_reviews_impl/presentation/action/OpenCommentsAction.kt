/*
 * Opens a review's comment thread in a fixed order. It closes the menu, sets the thread state to
 * the chosen review and resets the reply input, and only then fetches comments, unless the device
 * is offline.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Opens the comments of [reviewItem] under it; offline they are not asked for.
 */
class OpenCommentsAction @AssistedInject constructor(
    @Assisted private val reviewItem: ReviewItem,
    private val networkStateProvider: INetworkStateProvider,
    private val refreshCommentsAction: RefreshCommentsAction,
    private val setInputDefaultModeAction: SetInputDefaultModeAction,
) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        reduce(Result.Menu.SetVisible(false))
        // This must come before the refresh, which reads the review from commentsState and returns
        // early when there is none.
        reduce(Result.Comments.Open(reviewItem))
        setInputDefaultModeAction.execute(getState, reduce, reduceSuspend, event)
        if (networkStateProvider.isOffline) {
            // Uses the thread's own screen type through Comments.SetScreenType, not the whole
            // screen's.
            reduce(Result.Comments.SetScreenType(CourseReviewsState.ScreenType.NO_INTERNET))
            return
        }
        // onSuccess is empty because a successful load only needs SetComments, which
        // RefreshCommentsAction reduces itself.
        refreshCommentsAction.execute(getState, reduce, reduceSuspend, event, onSuccess = {})
    }
}
