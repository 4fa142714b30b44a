package com.torleno.islearn.feature_comments_api.domain.model

/**
 * First-level comments with the authors they name by [AuthorId].
 */
data class CommentList(
    val comments: List<Comment>,
    val authors: List<Author>,
)
