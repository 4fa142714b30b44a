/*
 * Carries out the option the user picked from the context menu over a review or a comment. The
 * menu is hidden first, then the target kept in menu state and the chosen option pick a branch.
 * Each branch hands off to another action using the same getState, reduce, reduceSuspend and event
 * callbacks, opens complaint creation, emits a UI event, or calls the delete use case. A missing
 * target, content info or comments-state review makes the branch return silently, after the menu
 * has already been hidden. The chosen menu action comes in as the Dagger assisted argument, and
 * the rest are injected.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.DeleteCommentUseCase
import com.torleno.islearn.feature_course_reviews_impl.presentation.Action
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.COMPLAIN
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.DELETE
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.EDIT
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.REPLY
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.SHOW_PROFILE
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ExecuteMenuAction @AssistedInject constructor(
    @Assisted private val action: Action.ExecuteMenuAction,
    private val draftRepository: IReviewDraftRepository,
    private val openComplaintCreation: IOpenComplaintCreationUseCase,
    private val showPublicProfileActionFactory: IShowPublicProfileActionFactory,
    private val openCommentActionFactory:  IOpenCommentActionFactory,
    private val deleteComment: DeleteCommentUseCase,
    private val refreshCommentsAction: RefreshCommentsAction,
    private val refreshReviewsAction: IRefreshReviewsActionFactory
) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // Hiding runs before the target is read, so the menu closes even when a later early return
        // skips the chosen option.
        reduce(Result.Menu.SetVisible(visible = false))

        // With no target there is nothing to act on, so the method ends here.
        val target = getState().menuState.target ?: return
        when (target) {
            is MenuState.Target.Review -> when (action.action) {
                COMPLAIN -> {
                    // A complaint about a review carries only the raw value of the review id.
                    val contentReview = ComplaintSource.Content.Review(contentId = target.item.id.value)
                    openComplaintCreation(contentReview)
                }
                REPLY -> {
                    // Two actions run in turn on the same callbacks: the comment thread for this
                    // review is opened, then the input is put into reply mode for it.
                    openCommentActionFactory.get(target.item)
                        .execute(getState, reduce, reduceSuspend, event)
                    SetInputReplyModeReviewAction(
                        item = target.item
                    ).execute(getState, reduce, reduceSuspend, event)
                }
                EDIT -> {
                    // The draft is looked up by contentId, so without content info no edit state
                    // is reduced and no review screen opens.
                    val contentId = getState().contentInfo?.contentId ?: return
                    // A saved draft takes precedence over the published review
                    val draft = draftRepository.get(contentId)
                    // Example: a draft with rating 3 and text "a" over a published review rated 5
                    // starts the editor at 3 and "a". The id always comes from the published
                    // review.
                    val initState = if (draft != null) {
                        ReviewEditViewState(
                            id = target.item.id,
                            rating = draft.rating,
                            text = draft.text
                        )
                    } else {
                        ReviewEditViewState(
                            id = target.item.id,
                            rating = target.item.rating,
                            text = target.item.text
                        )
                    }
                    // The edit state is reduced before OpenReview is emitted, so the state already
                    // holds it when the event goes out.
                    reduce(Result.Review.Init(isEditMode = true, initState = initState))
                    event(Event.OpenReview)
                }
                SHOW_PROFILE -> {
                    showPublicProfileActionFactory.get(target.item.author.id)
                        .execute(getState, reduce, reduceSuspend, event)
                }
                DELETE -> {
                    // A review is not deleted here. Only a confirmation dialog is requested,
                    // carrying the review id.
                    event(Event.ShowDeleteReviewDialog(reviewId = target.item.id))
                }
            }
            is MenuState.Target.Comment -> when(action.action) {
                EDIT -> {
                    SetInputEditModeAction(target.item)
                        .execute(getState, reduce, reduceSuspend, event)
                }
                SHOW_PROFILE -> {
                    // A comment may have no author, and then no profile is opened.
                    val author = target.item.author ?: return
                    showPublicProfileActionFactory.get(author.id)
                        .execute(getState, reduce, reduceSuspend, event)
                }
                COMPLAIN -> {
                    val commentId = target.item.id
                    // A comment complaint needs the review open in the comments state and the
                    // content's contentUid. If either is null, no complaint is opened.
                    val reviewId = getState().commentsState?.review?.id ?: return
                    val contentId = getState().contentInfo?.contentUid ?: return
                    val contentReview = ComplaintSource.Content.ReviewComment(
                        contentId = commentId.value,
                        reviewId = reviewId.value,
                        courseId = contentId.value
                    )
                    openComplaintCreation(contentReview)
                }
                REPLY -> {
                    SetInputReplyModeCommentAction(target.item)
                        .execute(getState, reduce, reduceSuspend, event)
                }
                DELETE ->  {
                    val commentId = target.item.id
                    val contentId = getState().contentInfo?.contentUid ?: return
                    val reviewId = getState().commentsState?.review?.id ?: return
                    // Unlike a review, a comment is deleted at once, with no dialog. On success
                    // the comments are refreshed first, then the reviews through a factory given
                    // true. Errors go to processError.
                    when(val result = deleteComment(contentId, reviewId, commentId)) {
                        is ApiResult.Error -> processError(
                            error = result,
                            event = event
                        )
                        is ApiResult.Success -> {
                            refreshCommentsAction
                                .execute(getState, reduce, reduceSuspend, event, onSuccess = {})
                            refreshReviewsAction.get(true)
                                .execute(getState, reduce, reduceSuspend, event)
                        }
                    }
                }
            }
        }
    }
}
