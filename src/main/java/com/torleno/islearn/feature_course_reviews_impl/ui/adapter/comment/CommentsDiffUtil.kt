/*
 * Compares two versions of a comment for a list adapter: items count as the same row by id alone,
 * and getDiff names the groups of fields that differ.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.comment

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem

internal object CommentsDiffUtil : BaseDiffUnit<CommentItem, CommentDiff>() {
    override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem) = oldItem.id == newItem.id

    /**
     * Each takeIf gives its flag or null, and listOfNotNull keeps the flags in this order, so an
     * unchanged comment gives an empty list and a new text plus a new date gives [ADDITION_DATE,
     * TEXT]; AUTHOR_TO_REPLY covers both the reply author and whether that name is shown.
     */
    override fun getDiff(oldItem: CommentItem, newItem: CommentItem): List<CommentDiff> = listOfNotNull(
        CommentDiff.AUTHOR.takeIf { oldItem.author != newItem.author },
        CommentDiff.AUTHOR_TO_REPLY.takeIf { oldItem.replyToCommentAuthor != newItem.replyToCommentAuthor || oldItem.showReplyToAuthorName != newItem.showReplyToAuthorName },
        CommentDiff.ADDITION_DATE.takeIf { oldItem.additionDate != newItem.additionDate },
        CommentDiff.IS_EDITED.takeIf { oldItem.isEdited != newItem.isEdited },
        CommentDiff.IS_DELETED.takeIf { oldItem.isDeleted != newItem.isDeleted },
        CommentDiff.TEXT.takeIf { oldItem.text != newItem.text },
        CommentDiff.IS_REPLY_ENABLED.takeIf { oldItem.isReplyEnabled != newItem.isReplyEnabled },
        CommentDiff.IS_INSTRUCTOR.takeIf { oldItem.isInstructor != newItem.isInstructor },
        CommentDiff.SELECTION_TYPE.takeIf { oldItem.selectionType != newItem.selectionType },
    )
}
