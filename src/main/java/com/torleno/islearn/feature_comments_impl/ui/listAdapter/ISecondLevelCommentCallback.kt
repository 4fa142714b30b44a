/*
 * Comment view holders call these methods on taps, and the host screen decides what each event
 * does.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import android.graphics.Rect
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats

/**
 * What a reply in a thread reports; a first-level comment reports this and more.
 */
internal interface ISecondLevelCommentCallback {
    fun onReply(
        id: CommentId,
        titleUserName: String,
        inputUserName: String,
        rootCommentHasReplies: Boolean,
        rootCommentDeleted: Boolean,
        authorDeleted: Boolean,
    )

    /**
     * rect is a function so the host measures the comment's on-screen bounds only if and when it
     * needs them.
     */
    fun onClick(id: CommentId, rect: () -> Rect)

    fun onReactionClick(id: CommentId, selectedType: EmojiType?)

    /**
     * commentRect is measured at the moment of the long press.
     */
    fun onReactionLongClick(id: CommentId, stats: List<ReactionStats>, commentRect: Rect)

    fun onAvatarClick(id: String)
}
