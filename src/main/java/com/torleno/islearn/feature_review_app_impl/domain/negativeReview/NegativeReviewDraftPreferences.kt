/*
 * A saved feedback draft; review and rating only alias reviewText and reviewRating, and empty()
 * starts with rating 0.
 */
package com.torleno.islearn.feature_review_app_impl.domain.negativeReview

data class NegativeReviewDraftPreferences(
    val reviewText: String,
    val reviewRating: Int,
    val email: String,
) {
    val review: String get() = reviewText
    val rating: Int get() = reviewRating

    companion object {
        fun empty() = NegativeReviewDraftPreferences(reviewText = "", reviewRating = 0, email = "")
    }
}
