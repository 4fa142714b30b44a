/*
 * Turns the reviews screen's actions into state results and events. Simple edits such as rating,
 * review text, input text and menu display are reduced directly. The rest go to action objects:
 * some are injected once and reused, and others are built per call by factories or constructors
 * from the action's data. Every action object runs with the executor's getState, reduce,
 * reduceSuspend and event through the private run extension. Init also starts a collector on the
 * stored reviews, which keeps feeding state from the executor's coroutine scope.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.executor

import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentUid
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsStorage
import com.torleno.islearn.feature_course_reviews_impl.presentation.Action
import com.torleno.islearn.feature_course_reviews_impl.presentation.ContentInfo
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackFromReviewAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IDeleteReviewActionFactory
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IExecuteMenuActionFactory
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenCommentActionFactory
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenReviewCreationActionFactory
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IRefreshReviewsActionFactory
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IShowPublicProfileActionFactory
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.RefreshCommentsAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendCommentAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendReviewAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SetInputDefaultModeAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SetInputReplyModeCommentAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SetInputReplyModeReviewAction
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hands each action of the reviews screen to its action class; the stored reviews of the course
 * reach the state as they change.
 */
internal class CourseReviewsExecutor @Inject constructor(
    private val reviewsStorage: IReviewsStorage,
    private val executeMenuActionFactory: IExecuteMenuActionFactory,
    private val showPublicProfileActionFactory: IShowPublicProfileActionFactory,
    private val refreshCommentsAction: RefreshCommentsAction,
    private val openCommentActionFactory: IOpenCommentActionFactory,
    private val refreshReviewsActionFactory: IRefreshReviewsActionFactory,
    private val sendReviewAction: SendReviewAction,
    private val backFromReviewAction: BackFromReviewAction,
    private val deleteReviewActionFactory: IDeleteReviewActionFactory,
    private val openReviewCreationActionFactory: IOpenReviewCreationActionFactory,
    private val sendCommentAction: SendCommentAction,
    private val setInputDefaultModeAction: SetInputDefaultModeAction,
    private val backAction: BackAction,
) : Executor<Action, CourseReviewsState, Result, Event>() {

    override suspend fun execute(action: Action, getState: () -> CourseReviewsState) {
        when (action) {
            is Action.Init -> init(action, getState)
            // Each refresh builds a new refresh action from the factory with the flag true, the
            // same value init passes.
            Action.Refresh -> refreshReviewsActionFactory.get(true).run(getState)
            is Action.OpenReviewCreation -> openReviewCreationActionFactory.get(action.rating).run(getState)
            is Action.SetRating -> reduce(Result.Review.SetRating(action.rating))
            is Action.SetText -> reduce(Result.Review.SetText(action.text))
            // Sending, leaving the editor, refreshing or sending comments, resetting the input and
            // Back reuse single injected actions, so anything such an action keeps lasts across
            // calls.
            Action.SendReview -> sendReviewAction.run(getState)
            Action.BackFromReview -> backFromReviewAction.run(getState)
            is Action.ShowMenu -> reduce(Result.Menu.Show(action.target))
            Action.HideMenu -> reduce(Result.Menu.SetVisible(false))
            is Action.ExecuteMenuAction -> executeMenuActionFactory.get(action).run(getState)
            is Action.OpenComments -> openCommentActionFactory.get(action.item).run(getState)
            Action.RefreshComments -> refreshCommentsAction.run(getState)
            is Action.ReplyToReview -> SetInputReplyModeReviewAction(action.item).run(getState)
            is Action.ReplyToComment -> SetInputReplyModeCommentAction(action.item).run(getState)
            is Action.SetInputText -> reduce(Result.Comments.SetInputText(action.text))
            Action.SendComment -> sendCommentAction.run(getState)
            Action.SetInputDefaultMode -> setInputDefaultModeAction.run(getState)
            is Action.DeleteReview -> deleteReviewActionFactory.get(action.reviewId).run(getState)
            is Action.ShowPublicProfile -> showPublicProfileActionFactory.get(action.authorId).run(getState)
            Action.Back -> backAction.run(getState)
        }
    }

    /**
     * Shows the stored reviews, reads them again, then opens the editor or the review that the
     * screen was opened at.
     */
    private suspend fun init(action: Action.Init, getState: () -> CourseReviewsState) {
        // A second Init is ignored once content info is set, which also keeps a second storage
        // collector from starting.
        if (getState().contentInfo != null) return
        val courseId = action.courseId
        // Both ids come from the course id, and the uid is its toString form: a course id of 42
        // gives ContentUid("42").
        reduce(Result.Init(ContentInfo(ContentId(courseId), ContentUid(courseId.toString()))))
        // The collector runs in its own coroutine so that init can go on. While get for the course
        // returns null, the lists it receives are dropped.
        coroutineScope.launch {
            reviewsStorage.getAll(courseId)
                .onEach { if (reviewsStorage.get(courseId) != null) reduce(Result.SetReviews(it)) }
                .launchIn(this)
        }
        // run suspends until the refresh action returns, so the read below comes after it.
        refreshReviewsActionFactory.get(true).run(getState)
        // This one-off read sets reviews even if the collector has not emitted yet, so the
        // reviewId lookup below sees them.
        if (reviewsStorage.get(courseId) != null) reduce(Result.SetReviews(reviewsStorage.getAll(courseId).first()))
        // A rating in Init opens the review editor with that rating.
        action.rating?.let { openReviewCreationActionFactory.get(it).run(getState) }
        // If reviewId is null or matches no loaded review, init ends here and no comments open.
        val review = getState().reviews.find { it.id.value == action.reviewId } ?: return
        openCommentActionFactory.get(review).run(getState)
        // Selection comes after opening the comments, since the comments reducer returns null for
        // any result but Open while no comments are open.
        action.reviewCommentId?.let { reduce(Result.Comments.SetSelected(CommentId(it), SelectionType.BACKGROUND)) }
    }

    /**
     * Each action receives the executor's own reduce, reduceSuspend and event as function
     * references, so all its changes pass through this executor.
     */
    private suspend fun IAction.run(getState: () -> CourseReviewsState) =
        execute(getState, ::reduce, ::reduceSuspend, ::event)
}
