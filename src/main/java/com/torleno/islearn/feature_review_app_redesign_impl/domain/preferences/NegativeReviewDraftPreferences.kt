/*
 * Review text and rating of a draft; a cleared draft has empty text and rating 0.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

internal data class NegativeReviewDraftPreferences(
    val review: String,
    val rating: Int
)
