package com.torleno.islearn.feature_comments_api.domain.model

/**
 * The replies of one thread with the authors they name by [AuthorId].
 */
data class ReplyList(
    val replies: List<Reply>,
    val authors: List<Author>,
)
