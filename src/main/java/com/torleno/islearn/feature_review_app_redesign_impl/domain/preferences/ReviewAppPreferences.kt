/*
 * Immutable snapshot of the review-prompt state: a completed course count, two timestamps and
 * flags recording the user's review choices.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

data class ReviewAppPreferences(
    val completedCourseCount: Int,
    val firstStartData: Long,
    val lastShownDialogDate: Long,
    val isSentPositiveReview: Boolean,
    val isAskLaterSelected: Boolean,
    val isSentNegativeReview: Boolean,
)
