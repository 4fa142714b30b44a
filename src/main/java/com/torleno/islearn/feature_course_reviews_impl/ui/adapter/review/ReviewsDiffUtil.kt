/*
 * Tells the reviews list when two review items are one row and which field groups differ between
 * them.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem

/**
 * A review keeps its row by id; the fields that changed are rebound alone.
 */
internal object ReviewsDiffUtil : BaseDiffUnit<ReviewItem, ReviewDiff>() {
    override fun areItemsTheSame(oldItem: ReviewItem, newItem: ReviewItem) = oldItem.id == newItem.id

    /**
     * Flags come out in declaration order with nulls dropped, so an identical review gives an
     * empty list; COMMENTS_COUNT covers both the count and its visibility, so hiding a count of 3
     * raises it although the number stays 3.
     */
    override fun getDiff(oldItem: ReviewItem, newItem: ReviewItem): List<ReviewDiff> = listOfNotNull(
        ReviewDiff.AUTHOR.takeIf { oldItem.author != newItem.author },
        ReviewDiff.RATING.takeIf { oldItem.rating != newItem.rating },
        ReviewDiff.ADDITION_DATE.takeIf { oldItem.additionDate != newItem.additionDate },
        ReviewDiff.IS_EDITED.takeIf { oldItem.isEdited != newItem.isEdited },
        ReviewDiff.TEXT.takeIf { oldItem.text != newItem.text },
        ReviewDiff.COMMENTS_COUNT.takeIf { oldItem.commentsCount != newItem.commentsCount || oldItem.isCommentCountVisible != newItem.isCommentCountVisible },
        ReviewDiff.IS_REPLY_ENABLED.takeIf { oldItem.isReplyEnabled != newItem.isReplyEnabled },
        ReviewDiff.SELECTION_TYPE.takeIf { oldItem.selectionType != newItem.selectionType },
    )
}
