package com.torleno.islearn.feature_review_app.domain

/**
 * Two pause counts kept as Long: 7 after a cancelled dialog and 30 after a bad review.
 */
internal enum class PauseDays(val count: Long) {
    DIALOG_CANCELLED(count = 7L),
    BAD_REVIEW(count = 30L)
}
