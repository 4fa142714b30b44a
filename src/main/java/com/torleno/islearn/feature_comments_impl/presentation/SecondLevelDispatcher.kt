/*
 * Builds new CommentsState values for the reply-thread screen, each time returning a copy rather
 * than changing the receiver, so callers must keep the returned state. The public methods are
 * member extensions, so they can only be called where a SecondLevelDispatcher is in scope.
 * updateScreenData fills the reply list through the mapper. The text and selection methods rewrite
 * only the items whose id matches. Deleting goes through deleteCommentItem, which either marks the
 * root as deleted or removes a reply, and in both cases also updates the first-level list so the
 * two screens agree.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.presentation.mapping.SecondLevelItemsMapper
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.ItemSummary
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType
import javax.inject.Inject

internal class SecondLevelDispatcher @Inject constructor(
    private val secondLevelItemsMapper: SecondLevelItemsMapper
) {
    /**
     * Sending is enabled only for CONTENT or EMPTY, so any other screen type, such as a loading or
     * error state, turns the send button off.
     */
    fun CommentsState.updateScreenType(type: ListStateType) =
        copy(
            secondLevelListState = secondLevelListState.copy(
                screenType = type
            ),
            messageInputViewState = messageInputViewState.copy(
                isSendEnabled = (type == ListStateType.CONTENT || type == ListStateType.EMPTY)
            )
        )

    /**
     * Each item type is copied in its own branch because each subtype has its own copy. A matching
     * item gets the new text and is flagged as edited. If no id matches, the items keep their
     * content, but the list is still rebuilt.
     */
    fun CommentsState.updateCommentText(text: String, commentId: CommentId) =
        copy(
            secondLevelListState = secondLevelListState.copy(
                items = secondLevelListState.items.map {
                    if (it.id == commentId) {
                        when (it) {
                            is CommentItem.FirstLevelItem -> {
                                it.copy(
                                    summary = it.summary.copy(text = text, isEdited = true)
                                )
                            }
                            is CommentItem.SecondLevelItem -> {
                                it.copy(
                                    summary = it.summary.copy(text = text, isEdited = true)
                                )
                            }
                        }
                    } else {
                        it
                    }
                }
            )
        )

    /**
     * Replaces the whole reply list with what the mapper builds from the replies, the receiver's
     * contentId and the root comment. If the root comment is already deleted, sending stays
     * disabled even though the screen shows content.
     */
    fun CommentsState.updateScreenData(
        comment: CommentItem.FirstLevelItem,
        data: ReplyList
    ) =
        copy(
            secondLevelListState = secondLevelListState.copy(
                screenType = ListStateType.CONTENT,
                items = secondLevelItemsMapper.asItems(data, contentId, comment)
            ),
            messageInputViewState = messageInputViewState.copy(
                isSendEnabled = !comment.summary.isDeleted
            )
        )

    fun CommentsState.deleteCommentItem(id: CommentId, rootCommentId: CommentId?): CommentsState {
        // An id that is not in the reply list returns this same state unchanged.
        val item = secondLevelListState.items.firstOrNull { it.id == id } ?: return this
        // The root comment is only marked deleted, so its thread stays on screen. A reply is
        // removed instead.
        return if (item is CommentItem.FirstLevelItem) {
            hideComment(item.id)
        } else {
            deleteComment(id, rootCommentId)
        }
    }

    /**
     * Only the item with the matching id gets the new mode. Every other item keeps its current
     * mode, so an earlier selection is not cleared by this call.
     */
    fun CommentsState.setCommentSelected(
        id: CommentId,
        selectMode: ItemSummary.SelectMode
    ) =
        copy(
            secondLevelListState = secondLevelListState.copy(
                items = secondLevelListState.items.map {
                    if (it.id == id) {
                        when (it) {
                            is CommentItem.SecondLevelItem -> {
                                it.copy(
                                    summary = it.summary.copy(
                                        selectMode = selectMode
                                    )
                                )
                            }
                            is CommentItem.FirstLevelItem -> {
                                it.copy(
                                    summary = it.summary.copy(
                                        selectMode = selectMode
                                    )
                                )
                            }
                        }
                    } else {
                        it
                    }
                }
            )
        )

    /**
     * Sets selectMode to NONE on every item that isSkipItem does not exempt. For example, a filter
     * with only shouldDeselectEdit set resets EDIT items and leaves SELECT and REPLY items as they
     * are.
     */
    fun CommentsState.clearSelection(deselectFilter: DeselectFilter) =
        copy(
            secondLevelListState = secondLevelListState.copy(
                items = secondLevelListState.items.map {
                    if (isSkipItem(it, deselectFilter)) {
                        it
                    } else {
                        when (it) {
                            is CommentItem.SecondLevelItem -> {
                                it.copy(
                                    summary = it.summary.copy(
                                        selectMode = ItemSummary.SelectMode.NONE
                                    )
                                )
                            }
                            is CommentItem.FirstLevelItem -> {
                                it.copy(
                                    summary = it.summary.copy(
                                        selectMode = ItemSummary.SelectMode.NONE
                                    )
                                )
                            }
                        }
                    }
                }
            )
        )

    /**
     * Marks the root as deleted in both the first-level and reply lists, so neither screen shows
     * it as live. Only FirstLevelItem entries with this id are changed.
     */
    private fun CommentsState.hideComment(id: CommentId): CommentsState {
        return copy(
            firstLevelListState = firstLevelListState.copy(
                items = firstLevelListState.items.map {
                    if (it is CommentItem.FirstLevelItem && it.id == id) {
                        it.copy(
                            summary = it.summary.copy(isDeleted = true)
                        )
                    } else {
                        it
                    }
                }
            ),
            secondLevelListState = secondLevelListState.copy(
                items = secondLevelListState.items.map {
                    if (it is CommentItem.FirstLevelItem && it.id == id) {
                        it.copy(
                            summary = it.summary.copy(isDeleted = true)
                        )
                    } else {
                        it
                    }
                }
            )
        )
    }

    /**
     * In the first-level list, the root matching rootCommentId has its repliesCount lowered by
     * one, for example from 3 to 2. In the reply list, every entry with the deleted id is dropped.
     */
    private fun CommentsState.deleteComment(
        id: CommentId,
        rootCommentId: CommentId?
    ) =
        copy(
            firstLevelListState = firstLevelListState.copy(
                items = firstLevelListState.items.map {
                    if (it is CommentItem.FirstLevelItem && it.id == rootCommentId) {
                        it.copy(
                            repliesCount = it.repliesCount - 1
                        )
                    } else {
                        it
                    }
                }
            ),
            secondLevelListState = secondLevelListState.copy(
                items = secondLevelListState.items.filterNot {
                    it.id == id
                }
            )
        )

    /**
     * Because && binds tighter than ||, each mode is checked against its own filter flag. Items
     * already in NONE are always skipped, since there is nothing to reset.
     */
    private fun isSkipItem(item: CommentItem, deselectFilter: DeselectFilter) =
        item.summary.selectMode == ItemSummary.SelectMode.NONE ||
            item.summary.selectMode == ItemSummary.SelectMode.SELECT && !deselectFilter.shouldDeselectSelect ||
            item.summary.selectMode == ItemSummary.SelectMode.EDIT && !deselectFilter.shouldDeselectEdit ||
            item.summary.selectMode == ItemSummary.SelectMode.REPLY && !deselectFilter.shouldDeselectReply
}
