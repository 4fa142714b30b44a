/*
 * Holds one reply with the comment it answers, that comment's author, its root, and its summary.
 */
package com.torleno.islearn.feature_comments_api.domain.model

data class Reply(
    val id: CommentId,
    val replyToCommentId: CommentId,
    val replyToAuthorId: AuthorId,
    val rootCommentId: CommentId,
    val commentSummary: CommentSummary,
)
