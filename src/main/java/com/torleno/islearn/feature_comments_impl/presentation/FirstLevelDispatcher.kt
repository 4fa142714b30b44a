/*
 * Builds new CommentsState values for the first-level comment list as extension functions on the
 * state, each returning a modified copy and leaving the receiver untouched. Incoming comment data
 * goes through the injected mapper into list items. Later calls edit, hide, remove or change the
 * select mode of those items by matching ids. The screen type also controls whether sending is
 * enabled in the message input.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_impl.presentation.mapping.FirstLevelItemsMapper
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.ItemSummary.SelectMode
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType

import javax.inject.Inject

internal class FirstLevelDispatcher @Inject constructor(
    private val firstLevelItemsMapper: FirstLevelItemsMapper,
) {
    /**
     * Sending is enabled only for CONTENT or EMPTY, so any other screen type disables the send
     * action.
     */
    fun CommentsState.updateScreenType(type: ListStateType): CommentsState {
        val newMessageInputState = messageInputViewState.copy(
            isSendEnabled = ListStateType.CONTENT == type || ListStateType.EMPTY == type
        )
        return copy(
            firstLevelListState = firstLevelListState.copy(screenType = type),
            messageInputViewState = newMessageInputState,
        )
    }

    fun CommentsState.updateCommentText(text: String, commentId: CommentId): CommentsState {
        val newItems = firstLevelListState.items.map {
            if (it.id == commentId) {
                // Precondition: the item with this id must be a FirstLevelItem, or this cast
                // throws. The edit flag is set whenever the text is replaced.
                it as CommentItem.FirstLevelItem
                it.copy(summary = it.summary.copy(text = text, isEdited = true))
            } else {
                it
            }
        }
        return copy(firstLevelListState = firstLevelListState.copy(items = newItems))
    }

    /**
     * The screen type comes from the raw data, so an empty comment list gives EMPTY even if the
     * mapper produced items. Sending is re-enabled regardless of type.
     */
    fun CommentsState.updateScreenData(data: CommentList): CommentsState {
        val newNodes = firstLevelItemsMapper.asItems(data, contentId)
        return copy(
            firstLevelListState = firstLevelListState.copy(
                screenType = if (data.comments.isEmpty()) ListStateType.EMPTY else ListStateType.CONTENT,
                items = newNodes,
            ),
            messageInputViewState = messageInputViewState.copy(isSendEnabled = true)
        )

    }

    /**
     * An unknown id returns the same state. A comment with replies, for example repliesCount 2, is
     * only marked deleted so its replies keep their parent. A comment with 0 replies is removed
     * from the list.
     */
    fun CommentsState.deleteCommentItem(id: CommentId): CommentsState {
        val item = firstLevelListState.items.firstOrNull { it.id == id }
            ?: return this

        item as CommentItem.FirstLevelItem
        return if (item.repliesCount > 0) {
            hideComment(item)
        } else {
            deleteComment(id)
        }

    }

    private fun CommentsState.hideComment(item: CommentItem.FirstLevelItem): CommentsState {
        val hidden = item.copy(summary = item.summary.copy(isDeleted = true))
        val newItems = firstLevelListState.items.map { if (it.id == hidden.id) hidden else it }
        return copy(firstLevelListState = firstLevelListState.copy(items = newItems))
    }

    private fun CommentsState.deleteComment(id: CommentId): CommentsState {
        val newItems = firstLevelListState.items.filter { it.id != id }
        return copy(firstLevelListState = firstLevelListState.copy(items = newItems))
    }

    fun CommentsState.setCommentSelected(id: CommentId, selectMode: SelectMode): CommentsState {
        val newItems = firstLevelListState.items.map {
            // Unlike the edit path, an item that matches the id but is not a FirstLevelItem is
            // left unchanged.
            if (it.id == id && it is CommentItem.FirstLevelItem) {
                it.copy(summary = it.summary.copy(selectMode = selectMode))
            } else {
                it
            }
        }
        return copy(firstLevelListState = firstLevelListState.copy(items = newItems))
    }

    fun CommentsState.clearSelection(deselectFilter: DeselectFilter): CommentsState {
        val newItems = firstLevelListState.items.map {
            if (isSkipItem(it, deselectFilter)) {
                it
            } else {
                // Every item that is not skipped must be a FirstLevelItem, or this cast throws.
                it as CommentItem.FirstLevelItem
                it.copy(summary = it.summary.copy(selectMode = SelectMode.NONE))
            }

        }
        return copy(firstLevelListState = firstLevelListState.copy(items = newItems))
    }

    /**
     * An item keeps its mode if it is already NONE or if the filter does not clear its current
     * mode. For example, with shouldDeselectEdit false, an EDIT item stays in EDIT.
     */
    private fun isSkipItem(item: CommentItem, deselectFilter: DeselectFilter) =
        item.summary.selectMode == SelectMode.NONE
                || item.summary.selectMode == SelectMode.SELECT && !deselectFilter.shouldDeselectSelect
                || item.summary.selectMode == SelectMode.EDIT && !deselectFilter.shouldDeselectEdit
                || item.summary.selectMode == SelectMode.REPLY && !deselectFilter.shouldDeselectReply
}
