/*
 * Immutable domain value for one course review. Its author is nested as a ReviewAuthor, and date
 * and commentId are nullable, so consumers must handle either being absent.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.models

import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import org.threeten.bp.ZonedDateTime

data class Review(
    val id: ReviewId,
    val rating: Int,
    val date: ZonedDateTime?,
    val text: String,
    val author: ReviewAuthor,
    val commentsCount: Int,
    val isEdited: Boolean,
    val commentId: CommentId?
)
