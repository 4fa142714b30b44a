package com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId

/**
 * The curator's portal: the attempts waiting for a grade, an assignment as graded for one learner,
 * and that learner's attempts.
 */
interface IAssignmentAssessmentGateway : IRateAttemptGateway {
    suspend fun getAttemptsToGrade(): ApiResult<List<AttemptSummary>>
    suspend fun getAssignmentSummary(assignmentId: AssignmentId, enrollmentId: EnrollmentId): ApiResult<AssignmentSummary>
    suspend fun getAttempts(assignmentId: AssignmentId, enrollmentId: EnrollmentId): ApiResult<List<Attempt>>
}
