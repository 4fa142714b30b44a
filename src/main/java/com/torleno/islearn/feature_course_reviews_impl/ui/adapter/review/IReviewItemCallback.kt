package com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review

import android.graphics.Rect
import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem

interface IReviewItemCallback {
    /**
     * [getRect] gives the review's bounds on the screen, for a menu beside it.
     */
    fun onLongClick(item: ReviewItem, getRect: () -> Rect)
    fun onOpenComments(item: ReviewItem)
    fun onReply(item: ReviewItem)
    fun onAvatarClick(authorId: AuthorId)
}
