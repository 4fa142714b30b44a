/*
 * Lists the outcomes of a reviewer check: success or one kind of error.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data

enum class CheckReviewerResult {
    SERVER_ERROR, NO_INTERNET_ERROR, UNKNOWN_ERROR, INVALID_REVIEWER_ERROR, SUCCESS
}
