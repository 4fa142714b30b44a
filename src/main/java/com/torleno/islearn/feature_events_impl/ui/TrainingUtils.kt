/*
 * Enrollment helpers for TrainingUIStringMapper: one picks meetings of enrolled sessions for the
 * date text, and the other finds enrollments tied to neither a session nor a parent course.
 */
package com.torleno.islearn.feature_events_impl.ui

import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training

// First meetings of the available sessions the user is enrolled in, limited to ENDED ones.
fun Training.findFutureSessionsMeetings() = enrollments
    ?.let { enrollments ->
        availableSessions
            .filter { session -> enrollments.any { it.sessionId == session.id } }
            .map { session -> session.meetings.firstOrNull() }
            .filter { meeting -> meeting?.status == Meeting.Status.ENDED }
    }
    ?: listOf()

/**
 * A null list gives null == true, which is false. An empty list also gives false.
 */
fun List<TrainingEnrollment>?.hasStandaloneWithoutSession() =
    this?.any { it.sessionId == null && it.parentCourseId == null } == true
