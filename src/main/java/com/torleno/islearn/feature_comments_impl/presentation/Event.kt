/*
 * Defines the closed set of one-shot screen instructions that RootCommentsFragment takes from the
 * store's event flow and handles in one when without an else branch, so adding a case means
 * handling it there. Most act on the parent screen directly, such as the keyboard, input text,
 * menu, overlay, reactions picker, closing and error toasts, while the four scroll cases are
 * passed on to the list fragment currently shown.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import android.graphics.Rect
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action as MenuAction
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentAction
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState

/**
 * One-shot instructions from [CommentsExecutor] to the comments screen.
 */
internal sealed interface Event {
    data object HideKeyboard : Event
    data object ShowKeyboard : Event
    data class SetInputText(val text: String) : Event
    data class OpenMenu(val actions: List<MenuAction<CommentAction>>) : Event
    data class ScrollToPosition(val index: Int) : Event
    data class ScrollToPositionImmediately(val index: Int) : Event
    data class ScrollToPositionWithDelay(val index: Int) : Event
    /**
     * Only the list fragment whose own list index equals this one reacts, and only if its adapter
     * holds at least one item; it then jumps to the last item.
     */
    data class ScrollToEnd(val index: CommentsState.ListState.ListIndex) : Event
    data class UpdateOverlaySelect(val rect: Rect) : Event
    data class InitReactionsPicker(val id: CommentId, val stats: List<ReactionStats>, val commentRect: Rect) : Event
    data class Close(val count: Int) : Event
    data object ShowCommentSendError : Event
    data object ShowNoInternetError : Event
    data object ShowsServerConnectionError : Event
    data object ShowUnknownError : Event
}
