package com.torleno.islearn.feature_course_reviews_impl.presentation.state

import com.torleno.islearn.core_ui_kit.view.MessageInputViewState
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewComment
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem

/**
 * The comments of one review, under the review itself, with the input that answers them.
 */
data class CommentsState(
    val isOpen: Boolean,
    val review: ReviewItem,
    val comments: List<ReviewComment>,
    val items: List<CommentItem>,
    val screenType: CourseReviewsState.ScreenType,
    val messageInputViewState: MessageInputViewState,
)
