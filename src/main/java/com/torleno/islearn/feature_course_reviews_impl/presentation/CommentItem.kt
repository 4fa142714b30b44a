package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewCommentAuthor

/**
 * A comment's row; a null author is a deleted user.
 */
data class CommentItem(
    val id: CommentId,
    val author: ReviewCommentAuthor?,
    val replyToCommentAuthor: ReviewCommentAuthor?,
    val showReplyToAuthorName: Boolean,
    val additionDate: String,
    val text: String,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    val isReplyEnabled: Boolean,
    val isInstructor: Boolean,
    val selectionType: SelectionType,
) : BaseAdapterItem(0)
