package com.torleno.islearn.feature_course_reviews_impl.domain.models

/**
 * The reviews of a course as stored: the user's own first, then the latest first.
 * @param myRating the user's own rating, 0 before the user rated the course
 */
data class ReviewList(
    val averageRating: Float,
    val myRating: Int,
    val reviews: List<Review>,
    val canAddReview: Boolean,
    val canAddComments: Boolean,
    val isCourseReviewEnabled: Boolean = true,
)
