/*
 * Lists every request the comments screen can make. Types with parameters are data classes and
 * carry their inputs; the rest are data objects, which are singletons with no payload. Because the
 * interface is sealed, a when over Action that has no else branch must handle each of these types.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import android.graphics.Rect
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentAction

/**
 * What the comments screen asks of [CommentsExecutor].
 */
internal sealed interface Action {
    data class Init(val contentId: String) : Action
    data class SetScrollEnabled(val isEnable: Boolean) : Action
    /**
     * A data object compares equal only to itself and prints its own name, so two EnterAddMode
     * sends cannot be told apart.
     */
    data object EnterAddMode : Action
    data class EnterReplyMode(
        val id: CommentId,
        val titleUserName: String,
        val inputUserName: String,
        val rootCommentHasReplies: Boolean,
        val rootCommentDeleted: Boolean,
        val authorDeleted: Boolean,
    ) : Action
    data class ShowMenu(val id: CommentId) : Action
    data class OpenPublicProfile(val employeeId: String) : Action
    data class SaveCommentDraft(val comment: String) : Action
    data class OpenReplies(val id: CommentId, val isReplyEnabled: Boolean) : Action
    /**
     * getRect is a function, so the rectangle is measured when it is invoked rather than when the
     * action is created. Data class equality compares this lambda by reference, so two actions
     * with separately created lambdas are never equal.
     */
    data class UpdateOverlaySelect(val id: CommentId, val getRect: () -> Rect) : Action
    data class AddReaction(val commentId: CommentId, val emoji: EmojiType) : Action
    data class DeleteReaction(val commentId: CommentId, val oldEmoji: EmojiType) : Action
    data class ExecuteMenuAction(val action: CommentAction) : Action
    /**
     * Unlike UpdateOverlaySelect, this action carries a Rect value taken when the action was
     * built.
     */
    data class ShowReactionsPicker(val id: CommentId, val stats: List<ReactionStats>, val commentRect: Rect) : Action
    data object CloseReactionsPicker : Action
    data object Vibrate : Action
    data object Back : Action
    data object Close : Action
    data object HideOverlay : Action
    data object ShowOverlay : Action
    data object ShowKeyboard : Action
    data object SendMessage : Action
    data object RefreshComments : Action
    data object RefreshReplies : Action
}
