package com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId

/**
 * The assignments last loaded for grading, by the learner's enrolment.
 */
interface IAssignmentSummaryStorage {
    suspend fun get(enrollmentId: EnrollmentId): AssignmentSummary?
    suspend fun save(summary: AssignmentSummary)
}
