/*
 * Maps a domain review to its list item, formatting the date when present and deciding whether
 * replies are offered.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.mapper

import com.torleno.islearn.coreutils.DateMapper
import com.torleno.islearn.feature_course_reviews_impl.domain.models.Review
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import javax.inject.Inject

/**
 * A missing date becomes an empty string. Replies need both comment permission and a review
 * comment id, since comments on a review answer that id; a review without one offers no reply.
 */
class ReviewItemMapper @Inject constructor(
    private val dateMapper: DateMapper,
) {
    /**
     * Replies are offered where the course takes comments; the comments' count shows in the list,
     * not over a review's own comments.
     */
    fun map(review: Review, canAddComments: Boolean, isCommentCountVisible: Boolean = true) = ReviewItem(
        id = review.id,
        commentId = review.commentId,
        rating = review.rating,
        additionDate = review.date?.let(dateMapper::map).orEmpty(),
        text = review.text,
        author = review.author,
        commentsCount = review.commentsCount,
        isReplyEnabled = canAddComments && review.commentId != null,
        isCommentCountVisible = isCommentCountVisible,
        isEdited = review.isEdited,
        selectionType = SelectionType.NONE,
    )
}
