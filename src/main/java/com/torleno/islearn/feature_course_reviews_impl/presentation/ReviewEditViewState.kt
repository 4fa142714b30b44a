package com.torleno.islearn.feature_course_reviews_impl.presentation

import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId

/**
 * A review as it was before editing; an empty [reviewId] for one not sent yet.
 */
data class ReviewEditViewState(
    val reviewId: String = "",
    val rating: Int = 0,
    val text: String = "",
) {
    constructor(id: ReviewId, rating: Int, text: String) : this(id.value, rating, text)
}
