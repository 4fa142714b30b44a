/*
 * Adds opening a comment's replies to the events a first-level comment reports.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import com.torleno.islearn.feature_comments_api.domain.model.CommentId

internal interface IFirstLevelCommentCallback : ISecondLevelCommentCallback {
    fun onOpenReplies(id: CommentId, isReplyEnabled: Boolean)
}
