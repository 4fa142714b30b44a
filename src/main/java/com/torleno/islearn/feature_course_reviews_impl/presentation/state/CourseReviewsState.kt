package com.torleno.islearn.feature_course_reviews_impl.presentation.state

import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewList
import com.torleno.islearn.feature_course_reviews_impl.presentation.ContentInfo
import com.torleno.islearn.feature_course_reviews_impl.presentation.RatingItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem

/**
 * The reviews screen of a course: the list, the editor of the user's review, the menu and the
 * comments of one review.
 */
data class CourseReviewsState(
    val contentInfo: ContentInfo?,
    val screenType: ScreenType,
    val reviewList: ReviewList?,
    val ratingItem: RatingItem,
    val reviews: List<ReviewItem>,
    val reviewState: ReviewState,
    val menuState: MenuState,
    val commentsState: CommentsState?,
) {
    val myReview: ReviewItem? get() = reviews.find { it.author.isCurrentUser }

    enum class ScreenType { LOADING, CONTENT, EMPTY, DISABLED, NO_INTERNET, SERVER_ERROR }

    companion object {
        /**
         * Reviews that the account has turned off show as such from the start.
         */
        fun default(isCourseReviewEnabled: Boolean) = CourseReviewsState(
            contentInfo = null,
            screenType = if (isCourseReviewEnabled) ScreenType.LOADING else ScreenType.DISABLED,
            reviewList = null,
            ratingItem = RatingItem(0f, 0),
            reviews = emptyList(),
            reviewState = ReviewState.default(),
            menuState = MenuState.default(),
            commentsState = null,
        )
    }
}
