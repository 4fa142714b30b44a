/*
 * Defines the closed set of results for the comments presentation layer, each an immutable data
 * class carrying only the payload for one kind of state change, such as the content id, comment
 * pages, replies, selection, reactions, or input and overlay flags. Because the interface is
 * sealed, a `when` over a Result can be exhaustive without an else branch.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.ItemSummary
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType

/**
 * Data classes give each variant value equality, so two results with equal payloads compare equal.
 */
internal sealed interface Result {
    data class SetContentId(val id: ContentId) : Result

    data class UpdateComments(val data: CommentList) : Result

    data class SetCurrentPage(val page: CommentsState.Page) : Result
    data class UpdateInputMode(val mode: MessageInputViewState.TitleMode) : Result
    data class SetListStateType(val type: ListStateType) : Result
    data class SetInputLoading(val isLoading: Boolean) : Result
    data class SetReactionsPickerVisible(val isVisible: Boolean) : Result
    /**
     * Replies are tied to the first-level comment item they belong to, not to a bare id.
     */
    data class UpdateReplies(
        val comment: CommentItem.FirstLevelItem,
        val data: ReplyList
    ) : Result

    data class SetCommentSelected(
        val id: CommentId,
        val selectMode: ItemSummary.SelectMode
    ) : Result

    /**
     * The reaction is nullable, so a result may carry no emoji for the comment.
     */
    data class SetReaction(
        val id: CommentId,
        val reaction: EmojiType?
    ) : Result

    data class UpdateCommentText(
        val text: String,
        val commentId: CommentId
    ) : Result

    /**
     * The root id is nullable, so a deletion may carry no root comment.
     */
    data class DeleteComment(
        val commentId: CommentId,
        val rootCommentId: CommentId?
    ) : Result

    data class OpenReplies(
        val commentId: CommentId,
        val isReplyEnabled: Boolean
    ) : Result

    data class SaveCommentDraft(val comment: String) : Result

    data class ClearSelection(val deselectFilter: DeselectFilter) : Result

    data class SetInputVisible(val isVisible: Boolean) : Result

    data class SetScrollEnabled(val isEnabled: Boolean) : Result

    data class SetOverlayVisible(val isVisible: Boolean) : Result
}
