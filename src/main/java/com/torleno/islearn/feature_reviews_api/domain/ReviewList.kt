/*
 * Groups loaded reviews with the average rating and the user's own rating.
 */
package com.torleno.islearn.feature_reviews_api.domain

data class ReviewList(
    val averageRating: Float,
    val userRating: Int,
    val reviews: List<Review>
)
