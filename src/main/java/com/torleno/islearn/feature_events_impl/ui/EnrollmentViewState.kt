/*
 * Enrollment state for display: request-only flag, unenroll permission and one of four statuses.
 */
package com.torleno.islearn.feature_events_impl.ui

data class EnrollmentViewState(
    val byRequest: Boolean,
    val canUnenroll: Boolean,
    val status: Status
) {

    enum class Status {
        NOT_ENROLLED,
        REQUESTED,
        ENROLLED,
        DECLINED
    }

}
