/*
 * Describes one course within a learning track: its status with a separate text description, an
 * availability flag, and four nullable timestamps for due, access, enrollment and completion.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus

import org.threeten.bp.ZonedDateTime

data class LearningTrackCourse(
    val id: CourseId,
    val title: String,
    val status: ContentStatus,
    val statusDescription: String,
    val dueDate: ZonedDateTime?,
    val accessDate: ZonedDateTime?,
    val enrollmentDate: ZonedDateTime?,
    val completionDate: ZonedDateTime?,
    val available: Boolean
)
