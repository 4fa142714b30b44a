package com.torleno.islearn.feature_course_reviews_impl.presentation.state

import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem

/**
 * The menu of a review or comment, opened by a long press on it.
 */
data class MenuState(
    val isOpen: Boolean,
    val target: Target?,
    val actions: List<Action>,
) {
    sealed interface Target {
        data class Review(val item: ReviewItem) : Target
        data class Comment(val item: CommentItem) : Target
    }

    enum class Action { COMPLAIN, REPLY, EDIT, DELETE, SHOW_PROFILE }

    companion object {
        fun default() = MenuState(isOpen = false, target = null, actions = emptyList())
    }
}
