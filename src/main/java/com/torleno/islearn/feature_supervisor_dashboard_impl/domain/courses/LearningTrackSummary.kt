/*
 * Summarises one learning track's enrollment, status and progress as a Serializable value. It uses
 * the same overdue and lock rules as CourseInfo, checked against a current time that the caller
 * passes in.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

data class LearningTrackSummary(
    val id: LearningTrackId,
    val title: String,
    val status: ContentStatus,
    val statusDescription: String,
    val lockAfterDueDate: Boolean,
    val dueDate: ZonedDateTime?,
    val enrollmentType: EnrollmentType,
    val enrollmentDate: ZonedDateTime?,
    val learningProgress: Double,
) : Serializable {

    /**
     * The track is locked only when it is past its due date and lockAfterDueDate is true.
     */
    fun isLocked(currentDate: ZonedDateTime): Boolean {
        return isOverdue(currentDate) && lockAfterDueDate
    }

    fun isOverdue(currentDate: ZonedDateTime): Boolean {
        // A null due date never counts as overdue.
        val dueDate = this.dueDate
        return dueDate != null && dueDate.isBefore(currentDate)
    }
}
