/*
 * Holds one user enrollment in a training as an immutable value: which training and session it
 * points to, whether the session can be changed or the enrollment dropped, and optional parent
 * course details.
 */
package com.torleno.islearn.feature_events_impl.domain.enrollment

import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import org.threeten.bp.ZonedDateTime

data class TrainingEnrollment(
    val enrollmentId: EnrollmentId,
    val trainingId: TrainingId,
    val sessionId: SessionId?,
    val canChangeSession: Boolean,
    val canUnEnroll: Boolean,
    val parentCourseId: Long?,
    val parentCourseTitle: String?,
    val locked: Boolean?,
    val createdAt: ZonedDateTime?,
    val parentCourseDueDate: ZonedDateTime?,
)
