/*
 * Routes each change to the comments screen state to the first-level or the second-level
 * dispatcher. Every method is a CommentsState extension, so callers need this class in scope, and
 * each returns the state the chosen dispatcher produces. Methods that branch on currentPage touch
 * only the list now shown; text updates and selection clearing pass the state through both
 * dispatchers in turn.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState.Page
import com.torleno.islearn.feature_comments_impl.presentation.state.ItemSummary
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType
import javax.inject.Inject

/**
 * Sends a change to the list of the page it concerns: the comments or the open thread.
 */
internal class ScreenDispatcher @Inject constructor(
    private val firstLevelDispatcher: FirstLevelDispatcher,
    private val secondLevelDispatcher: SecondLevelDispatcher,
) {
    /**
     * Goes to the first-level dispatcher whatever page is open.
     */
    fun CommentsState.updateComments(data: CommentList) =
        with(firstLevelDispatcher) { updateScreenData(data) }

    /**
     * Goes to the second-level dispatcher whatever page is open, with the thread's first-level
     * item passed along with the loaded replies.
     */
    fun CommentsState.updateReplies(comment: CommentItem.FirstLevelItem, data: ReplyList) =
        with(secondLevelDispatcher) { updateScreenData(comment, data) }

    fun CommentsState.updateScreenType(type: ListStateType) = when (currentPage) {
        Page.Comments -> with(firstLevelDispatcher) { updateScreenType(type) }
        is Page.Replies -> with(secondLevelDispatcher) { updateScreenType(type) }
    }

    /**
     * A thread's root comment stands in both lists, so the text changes in both.
     */
    fun CommentsState.updateCommentText(text: String, commentId: CommentId) =
        with(secondLevelDispatcher) {
            // The first-level dispatcher runs first and the state it returns is the receiver of
            // the second-level update, so both changes end up in one returned state.
            with(firstLevelDispatcher) { updateCommentText(text, commentId) }.updateCommentText(text, commentId)
        }

    /**
     * rootCommentId reaches the dispatcher only on a thread page; the first-level delete takes the
     * id alone.
     */
    fun CommentsState.deleteCommentItem(id: CommentId, rootCommentId: CommentId?) = when (currentPage) {
        Page.Comments -> with(firstLevelDispatcher) { deleteCommentItem(id) }
        is Page.Replies -> with(secondLevelDispatcher) { deleteCommentItem(id, rootCommentId) }
    }

    fun CommentsState.setCommentSelected(id: CommentId, selectMode: ItemSummary.SelectMode) = when (currentPage) {
        Page.Comments -> with(firstLevelDispatcher) { setCommentSelected(id, selectMode) }
        is Page.Replies -> with(secondLevelDispatcher) { setCommentSelected(id, selectMode) }
    }

    fun CommentsState.clearSelection(deselectFilter: DeselectFilter) =
        with(secondLevelDispatcher) {
            // Chained as for text: selection is cleared in the first-level list, then in the
            // thread list of that result.
            with(firstLevelDispatcher) { clearSelection(deselectFilter) }.clearSelection(deselectFilter)
        }
}
