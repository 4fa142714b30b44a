/*
 * Produces a cold flow of one learner's attempts: a stored list, when present, is emitted first,
 * then the gateway result sorted by attempt number, which is saved only on success.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.data.AttemptListStorage
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentAssessmentGateway
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A learner's attempts of an assignment, in their order: those kept from before first, then the
 * portal's, which are kept for the grade screen.
 */
class GetAttemptListUseCase @Inject constructor(
    private val gateway: IAssignmentAssessmentGateway,
    private val storage: AttemptListStorage,
) {
    operator fun invoke(assignmentId: AssignmentId, enrollmentId: EnrollmentId): Flow<ApiResult<List<Attempt>>> = flow {
        storage.get(enrollmentId)?.let { emit(ApiResult.Success(it)) }
        val result = gateway.getAttempts(assignmentId, enrollmentId)
        // The list is sorted before saving so a later stored emission has the same order as the
        // fresh one; numbers 3, 1, 2 become 1, 2, 3 in both.
        if (result is ApiResult.Success) storage.save(enrollmentId, result.data.sortedBy { it.number })
        // sortedBy is stable, so attempts that share a number keep the order the gateway gave
        // them.
        emit(result.map { it.sortedBy { attempt -> attempt.number } })
    }
}
