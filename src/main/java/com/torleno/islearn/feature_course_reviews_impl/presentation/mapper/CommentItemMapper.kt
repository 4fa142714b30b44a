/*
 * Turns a review's loaded comments into list items. It formats dates, looks up the course curator
 * once per call, and tells answers to the review from answers to other comments.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.mapper

import com.torleno.islearn.coreutils.DateMapper
import com.torleno.islearn.feature_course_reviews_impl.data.CourseCuratorStorage
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewComment
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.SelectionType
import javax.inject.Inject

class CommentItemMapper @Inject constructor(
    private val dateMapper: DateMapper,
    private val curatorStorage: CourseCuratorStorage,
) {
    /**
     * A comment on a comment names the author it answers; one on the review itself does not. The
     * course's curator is marked.
     */
    fun map(contentId: ContentId?, review: ReviewItem, comments: List<ReviewComment>, canAddComments: Boolean): List<CommentItem> {
        // With no content id or no stored curator, curatorId is null and no comment is marked as
        // instructor.
        val curatorId = contentId?.let { curatorStorage.getCurator(it.value)?.expertId }
        // Authors are found by comment id within this list only. An answer to a comment outside
        // the list shows the reply flag with a null author, and on duplicate ids the last author
        // wins.
        val authors = comments.associate { it.id to it.author }
        // Take a review whose comment id is 3: a comment replying to 3 answers the review, while
        // one replying to comment 7 shows comment 7's author.
        return comments.map { comment ->
            val isAnswerToComment = comment.replyToCommentId != review.commentId
            // Reply needs comment permission and a comment that is not deleted.
            CommentItem(
                id = comment.id,
                author = comment.author,
                replyToCommentAuthor = if (isAnswerToComment) authors[comment.replyToCommentId] else null,
                showReplyToAuthorName = isAnswerToComment,
                additionDate = dateMapper.map(comment.additionDate),
                text = comment.text,
                isEdited = comment.isEdited,
                isDeleted = comment.isDeleted,
                isReplyEnabled = canAddComments && !comment.isDeleted,
                isInstructor = curatorId != null && comment.author?.id == curatorId,
                selectionType = SelectionType.NONE,
            )
        }
    }
}
