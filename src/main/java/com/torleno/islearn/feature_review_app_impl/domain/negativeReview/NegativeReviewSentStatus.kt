/*
 * Three delivery states of a negative review, each with an integer code.
 */
package com.torleno.islearn.feature_review_app_impl.domain.negativeReview

enum class NegativeReviewSentStatus(val value: Int) {
    WAIT_SENDING(0),
    IS_NOT_SENT(1),
    SENT(2)
}
