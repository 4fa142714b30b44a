package com.torleno.islearn.feature_assignment_assessment_impl.domain.models

import com.torleno.islearn.core_employee.domain.Employee
import org.threeten.bp.ZonedDateTime

/**
 * A learner's attempt of an assignment: its number among the learner's attempts (from 1), the
 * answer with its files, and the grade once it has one.
 */
data class Attempt(
    val id: AttemptId,
    val enrollmentId: EnrollmentId,
    val number: Int,
    val user: Employee,
    val text: String,
    val creationDate: ZonedDateTime?,
    val attachments: List<Attachment>,
    val grade: AttemptGrade?,
)

/**
 * A curator's grade of an attempt: the score in percent, accepted when it reaches the assignment's
 * passing percent.
 */
data class AttemptGrade(
    val evaluator: Employee,
    val text: String,
    val creationDate: ZonedDateTime?,
    val attachments: List<Attachment>,
    val status: Status,
) {
    sealed interface Status {
        val percent: Int

        data class Accepted(override val percent: Int) : Status
        data class Declined(override val percent: Int) : Status
    }
}
