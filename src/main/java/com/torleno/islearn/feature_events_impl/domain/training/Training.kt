/*
 * Models one training as an immutable value: its text, cover image and type, the enrolled session
 * alongside the available ones, and attendance, certificate and enrollment details.
 */
package com.torleno.islearn.feature_events_impl.domain.training

import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_api.types.TrainingType
import com.torleno.islearn.feature_events_impl.domain.enrollment.TrainingEnrollment
import com.torleno.islearn.feature_events_impl.domain.session.Session
import org.threeten.bp.ZonedDateTime

/**
 * enrolledSession, currentEnrollment and enrollments are separate nullable fields, and nothing
 * here keeps them consistent with each other.
 */
data class Training(
    val id: TrainingId,
    val title: String,
    val description: String?,
    val enrolledSession: Session?,
    val availableSessions: List<Session>,
    val type: TrainingType?,
    val lastAttendance: ZonedDateTime?,
    val organizer: Organizer?,
    val coverImageUrl: String?,
    val awardsCertificate: Boolean,
    val byRequest: Boolean,
    val enrollments: List<TrainingEnrollment>?,
    val currentEnrollment: TrainingEnrollment?
)
