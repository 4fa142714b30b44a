/*
 * Turns each Result into the next CommentsState. Simple fields are replaced with copy, and list
 * and selection changes go through helper calls made available by the screen dispatcher, or by the
 * reaction mapper for reactions. OpenReplies also decides whether the second-level list is kept or
 * reset.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_comments_impl.presentation.mapping.ReactionMapper
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState.Page
import javax.inject.Inject

internal class CommentsReducer @Inject constructor(
    private val screenDispatcher: ScreenDispatcher,
    private val reactionMapper: ReactionMapper,
) : IReducer<Result, CommentsState> {

    /**
     * with(screenDispatcher) makes the dispatcher's members callable in the branches below, with
     * the current state as this.
     */
    override fun CommentsState.reduce(result: Result): CommentsState = with(screenDispatcher) {
        // The when is the return value and has no else, so adding a Result type fails to compile
        // until it is handled here. SetScrollEnabled writes the same flag to both list states, and
        // the input branches each change just one field of messageInputViewState.
        when (result) {
            is Result.SetContentId -> copy(contentId = result.id)
            is Result.UpdateComments -> updateComments(result.data)
            is Result.UpdateReplies -> updateReplies(result.comment, result.data)
            is Result.SetCurrentPage -> copy(currentPage = result.page)
            is Result.OpenReplies -> copy(
                currentPage = Page.Replies(result.commentId, result.isReplyEnabled),
                // Another thread's replies are not shown while this one loads.
                secondLevelListState = if ((currentPage as? Page.Replies)?.commentId == result.commentId) {
                    // If the current page is not Replies, the safe cast yields null and the check
                    // is false. For example, on Replies(c1), OpenReplies(c1) keeps the loaded
                    // list, while OpenReplies(c2) resets it to the default.
                    secondLevelListState
                } else {
                    CommentsState.ListState.default()
                },
            )
            is Result.SetListStateType -> updateScreenType(result.type)
            is Result.UpdateCommentText -> updateCommentText(result.text, result.commentId)
            is Result.DeleteComment -> deleteCommentItem(result.commentId, result.rootCommentId)
            is Result.SetCommentSelected -> setCommentSelected(result.id, result.selectMode)
            is Result.ClearSelection -> clearSelection(result.deselectFilter)
            is Result.SetReaction -> with(reactionMapper) { setReaction(result.id, result.reaction) }
            is Result.UpdateInputMode -> copy(messageInputViewState = messageInputViewState.copy(titleMode = result.mode))
            is Result.SetInputLoading -> copy(messageInputViewState = messageInputViewState.copy(isLoading = result.isLoading))
            is Result.SetInputVisible -> copy(messageInputViewState = messageInputViewState.copy(isVisible = result.isVisible))
            is Result.SaveCommentDraft -> copy(messageInputViewState = messageInputViewState.copy(comment = result.comment))
            is Result.SetReactionsPickerVisible -> copy(isReactionsPickerVisible = result.isVisible)
            is Result.SetOverlayVisible -> copy(isOverlayVisible = result.isVisible)
            is Result.SetScrollEnabled -> copy(
                firstLevelListState = firstLevelListState.copy(isScrollEnabled = result.isEnabled),
                secondLevelListState = secondLevelListState.copy(isScrollEnabled = result.isEnabled),
            )
        }
    }
}
