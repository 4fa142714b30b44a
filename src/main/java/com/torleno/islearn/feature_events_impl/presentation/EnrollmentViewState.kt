/*
 * Enrollment state for display: whether enrollment goes by request, whether unenrolling is
 * allowed, and the current status.
 */
package com.torleno.islearn.feature_events_impl.presentation

data class EnrollmentViewState(
    val byRequest: Boolean,
    val canUnenroll: Boolean,
    val status: Status
) {
    enum class Status {
        NOT_ENROLLED, REQUESTED, ENROLLED, DECLINED
    }
}
