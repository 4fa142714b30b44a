/*
 * Turns an Int code back into its NegativeReviewSentStatus.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

/**
 * Null or an unknown code, such as 5, falls back to IS_NOT_SENT rather than throwing.
 */
internal fun Int?.toStatus(): NegativeReviewSentStatus = when (this) {
    NegativeReviewSentStatus.WAIT_SENDING.value -> NegativeReviewSentStatus.WAIT_SENDING
    NegativeReviewSentStatus.IS_NOT_SENT.value -> NegativeReviewSentStatus.IS_NOT_SENT
    NegativeReviewSentStatus.SENT.value -> NegativeReviewSentStatus.SENT
    else -> NegativeReviewSentStatus.IS_NOT_SENT
}
