/*
 * Connects the comments state, executor and reducer to the generic MVI Store, and exposes
 * itemsCallback for the root-comment list adapter. Each gesture the adapter reports becomes one or
 * more Actions passed to accept, so list items never call the executor or reducer directly. The
 * executor and reducer given to the Store handle those actions and fold their results into
 * CommentsState.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import android.graphics.Rect
import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.IFirstLevelCommentCallback
import javax.inject.Inject

internal class CommentsStore @Inject constructor(
    initialState: CommentsState,
    executor: CommentsExecutor,
    reducer: CommentsReducer
) : Store<CommentsState, Action, Event, Result>(
    executor = executor,
    reducer = reducer,
    initialState = initialState
) {

    /**
     * A single anonymous instance lives as long as the store. It keeps no state of its own and
     * only forwards to accept.
     */
    val itemsCallback = object : IFirstLevelCommentCallback {

        override fun onOpenReplies(id: CommentId, isReplyEnabled: Boolean) {
            accept(
                Action.OpenReplies(
                    id = id,
                    isReplyEnabled = isReplyEnabled,
                )
            )
        }

        override fun onReply(
            id: CommentId,
            titleUserName: String,
            inputUserName: String,
            rootCommentHasReplies: Boolean,
            rootCommentDeleted: Boolean,
            authorDeleted: Boolean,
        ) {
            accept(
                Action.EnterReplyMode(
                    id = id,
                    titleUserName = titleUserName,
                    inputUserName = inputUserName,
                    rootCommentHasReplies = rootCommentHasReplies,
                    rootCommentDeleted = rootCommentDeleted,
                    authorDeleted = authorDeleted,
                )
            )
        }

        // Sends two actions in this order: ShowMenu, then UpdateOverlaySelect. The bounds are
        // passed as a function, so they are read when it is called, not at tap time.
        override fun onClick(id: CommentId, rect: () -> Rect) {
            accept(Action.ShowMenu(id))
            accept(Action.UpdateOverlaySelect(id, rect))
        }

        // A tap works as a toggle: if an emoji is already selected it is removed, otherwise HEART
        // is added. No other emoji type is chosen here.
        override fun onReactionClick(id: CommentId, selectedType: EmojiType?) {
            if (selectedType != null) {
                accept(Action.DeleteReaction(commentId = id, oldEmoji = selectedType))
            } else {
                accept(Action.AddReaction(commentId = id, emoji = EmojiType.HEART))
            }
        }

        override fun onReactionLongClick(id: CommentId, stats: List<ReactionStats>, commentRect: Rect) {
            accept(Action.ShowReactionsPicker(id, stats, commentRect))
        }

        override fun onAvatarClick(id: String) {
            accept(Action.OpenPublicProfile(id))
        }
    }
}
