package com.torleno.islearn.feature_assignment_assessment_impl.domain.models

import com.torleno.islearn.core_employee.domain.Employee
import org.threeten.bp.ZonedDateTime

/**
 * An attempt waiting for its grade, as the curators' list shows it; the current user's own
 * assignments (where they are the curator) come first.
 */
data class AttemptSummary(
    val id: AttemptId,
    val assignment: ContentInfo,
    val parentCourse: ContentInfo?,
    val enrollmentId: String,
    val user: Employee,
    val curator: Employee?,
    val number: Int,
    val creationDate: ZonedDateTime?,
    private val isMine: Boolean,
) {
    fun isCurrentUserCurator(): Boolean = isMine
}
