/*
 * Describes one learner's learning track: how and when they were enrolled, its due date, title,
 * status and status text, optional course counts and its stages. The two aliases let this package
 * name learners by employee id and reuse the domain's track id.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import org.threeten.bp.ZonedDateTime

typealias LearnerId = EmployeeId

typealias LearningTrackId = com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId

/**
 * A learner's learning track: its enrolment, status and stages of courses.
 */
data class LearningTrackInfo(
    val enrollmentType: EnrollmentType,
    val enrollmentDate: ZonedDateTime?,
    val dueDate: ZonedDateTime?,
    val title: String,
    val status: ContentStatus,
    val statusDescription: String,
    val progress: Progress?,
    val stages: List<LearningTrackStage>,
) {
    /**
     * Raw course counts, for example 3 of 5 completed with 1 overdue; no share or percentage is
     * kept here.
     */
    data class Progress(
        val completedCourseCount: Int,
        val totalCourseCount: Int,
        val overdueCourseCount: Int,
    )
}
