/*
 * Folds each Result into a new CourseReviewsState for the whole reviews screen. List-level results
 * are handled here. Review, Menu and Comments results are passed to their own reducers, and each
 * of those returns only its own slice of the state. When a new review list arrives, the open
 * comments panel is refreshed so that its header review matches the matching item in the list.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_course_reviews_impl.presentation.RatingItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.ReviewItemMapper
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import javax.inject.Inject

class CourseReviewsReducer @Inject constructor(
    private val reviewItemMapper: ReviewItemMapper,
    private val reviewReducer: ReviewReducer,
    private val menuReducer: MenuReducer,
    private val commentsReducer: CommentsReducer,
) : IReducer<Result, CourseReviewsState> {

    /**
     * Unlike the review and menu reducers, the comments reducer is handed the whole screen state
     * (this) rather than only its own slice.
     */
    override fun CourseReviewsState.reduce(result: Result): CourseReviewsState = when (result) {
        is Result.Init -> copy(contentInfo = result.contentInfo)
        is Result.SetReviews -> {
            val list = result.reviewList
            val reviews = list.reviews.map { reviewItemMapper.map(it, list.canAddComments) }
            copy(
                reviewList = list,
                reviews = reviews,
                ratingItem = RatingItem(list.averageRating, reviews.size),
                screenType = when {
                    // Order matters here: a course with reviews turned off shows DISABLED even
                    // when it has reviews, and only an enabled course whose mapped list is empty
                    // becomes EMPTY.
                    !list.isCourseReviewEnabled -> CourseReviewsState.ScreenType.DISABLED
                    reviews.isEmpty() -> CourseReviewsState.ScreenType.EMPTY
                    else -> CourseReviewsState.ScreenType.CONTENT
                },
                // The open review's comments follow its count and text.
                commentsState = commentsState?.let { comments ->
                    val review = reviews.find { it.id == comments.review.id } ?: return@let comments
                    // When the open review is missing from the new list, the panel is kept
                    // unchanged. Otherwise the fresh item replaces it, with its comment count
                    // hidden and the panel's previous selectionType carried over.
                    comments.copy(review = review.copy(isCommentCountVisible = false, selectionType = comments.review.selectionType))
                },
            )
        }
        is Result.SetScreenType -> copy(screenType = result.screenType)
        is Result.Review -> copy(reviewState = reviewReducer.reduce(reviewState, result))
        is Result.Menu -> copy(menuState = menuReducer.reduce(menuState, result))
        is Result.Comments -> copy(commentsState = commentsReducer.reduce(this, result))
    }
}
