/*
 * Holds one comment's content and metadata, where text and reactionsData may be null and
 * additionDate is zone-aware.
 */
package com.torleno.islearn.feature_comments_api.domain.model

import org.threeten.bp.ZonedDateTime

data class CommentSummary(
    val authorId: AuthorId,
    val text: String?,
    val isDeleted: Boolean,
    val isEdited: Boolean,
    val replyCount: Int,
    val additionDate: ZonedDateTime,
    val reactionsData: ReactionsData?
)
