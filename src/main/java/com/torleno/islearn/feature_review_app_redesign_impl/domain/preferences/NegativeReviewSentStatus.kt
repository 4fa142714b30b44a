/*
 * Sending states of a negative review, each with the Int code that toStatus maps back.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

internal enum class NegativeReviewSentStatus(val value: Int) {
    WAIT_SENDING(0),
    IS_NOT_SENT(1),
    SENT(2)
}
