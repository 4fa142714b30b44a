/*
 * Holds what one review row needs as an adapter item: review id, optional comment id, rating, date
 * string, text, author, comment count, reply, count-visibility and edited flags, and a highlight
 * type.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewAuthor

data class ReviewItem(
    val id: ReviewId,
    val commentId: CommentId?,
    val rating: Int,
    val additionDate: String,
    val text: String,
    val author: ReviewAuthor,
    val commentsCount: Int,
    val isReplyEnabled: Boolean,
    val isCommentCountVisible: Boolean,
    val isEdited: Boolean,
    val selectionType: SelectionType
) : BaseAdapterItem(0)
