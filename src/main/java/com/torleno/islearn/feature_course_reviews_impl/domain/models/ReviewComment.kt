/*
 * Immutable domain value for one review comment. It links to the comment and author it replies to,
 * and both reply fields and additionDate are required, while the author may be null.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.models

import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import org.threeten.bp.ZonedDateTime

data class ReviewComment(
    val id: CommentId,
    val text: String,
    val replyToCommentId: CommentId,
    val replyToCommentAuthorId: AuthorId,
    val isDeleted: Boolean,
    val isEdited: Boolean,
    val additionDate: ZonedDateTime,
    val author: ReviewCommentAuthor?
)
