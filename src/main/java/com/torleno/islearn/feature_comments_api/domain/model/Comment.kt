/*
 * Pairs a comment's id with its summary of content and metadata.
 */
package com.torleno.islearn.feature_comments_api.domain.model

data class Comment(
    val id: CommentId,
    val commentSummary: CommentSummary
)
