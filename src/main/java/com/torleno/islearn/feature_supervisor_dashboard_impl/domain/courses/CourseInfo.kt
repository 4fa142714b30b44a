/*
 * Holds one course's enrollment, status, dates and progress as a Serializable value. It works out
 * whether the course is overdue or locked by comparing its due date with a current time that the
 * caller passes in.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

data class CourseInfo(
    val id: CourseId,
    val title: String,
    val enrollmentType: EnrollmentType,
    val status: ContentStatus,
    val statusDescription: String,
    val contentType: ContentItemType,
    val lockAfterDueDate: Boolean,
    val dueDate: ZonedDateTime?,
    val enrollmentDate: ZonedDateTime?,
    val reassignmentDate: ZonedDateTime?,
    val completionDate: ZonedDateTime?,
    val learningProgress: Double,
) : Serializable {

    /**
     * A course is locked only when it is overdue and lockAfterDueDate is set, so a course with no
     * due date is never locked.
     */
    fun isLocked(currentDate: ZonedDateTime): Boolean {
        return isOverdue(currentDate) && lockAfterDueDate
    }

    fun isOverdue(currentDate: ZonedDateTime): Boolean {
        // The value is copied to a local so the nullable property can be smart-cast. The
        // comparison is strict, so a due date equal to currentDate is not yet overdue.
        val dueDate = this.dueDate
        return dueDate != null && dueDate.isBefore(currentDate)
    }
}
