/*
 * Immutable record tying a registration to its training, course and nullable session, plus parent
 * course title and due date, lock flag, creation time and session-change permission.
 */
package com.torleno.islearn.corecontent.domain.training

import com.torleno.islearn.corecontent.domain.CourseId
import org.threeten.bp.ZonedDateTime

data class Registration(
    val id: RegistrationId,
    val trainingId: TrainingId,
    val sessionId: SessionId?,
    val courseId: CourseId,
    val parentCourseTitle: String,
    val parentCourseDueDate: ZonedDateTime?,
    val locked: Boolean,
    val createdAt: ZonedDateTime,
    val canChangeSession: Boolean
)
