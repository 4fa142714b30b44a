/*
 * Lists the eleven content statuses that CourseInfo and LearningTrackSummary carry.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses

enum class ContentStatus {
    UNKNOWN,
    NOT_STARTED,
    IN_PROGRESS,
    INCOMPLETE,
    FAILED,
    PASSED,
    COMPLETE,
    LOCKED,
    PENDING,
    ACCEPTED,
    DECLINED
}
