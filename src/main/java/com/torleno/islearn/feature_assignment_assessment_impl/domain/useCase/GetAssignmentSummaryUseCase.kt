/*
 * Returns a cold flow that, on each collection, first emits the summary stored for the enrollment
 * if there is one, then asks the gateway and emits its answer, storing it beforehand when it
 * succeeded.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.data.AssignmentSummaryStorage
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentAssessmentGateway
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The assignment as graded for one learner: the copy kept from before first, then the portal's,
 * which is kept for the grade screen.
 */
class GetAssignmentSummaryUseCase @Inject constructor(
    private val gateway: IAssignmentAssessmentGateway,
    private val storage: AssignmentSummaryStorage,
) {
    operator fun invoke(assignmentId: AssignmentId, enrollmentId: EnrollmentId): Flow<ApiResult<AssignmentSummary>> = flow {
        // A null from storage emits nothing, so a first visit sees only the gateway result.
        storage.get(enrollmentId)?.let { emit(ApiResult.Success(it)) }
        val result = gateway.getAssignmentSummary(assignmentId, enrollmentId)
        // Only a success overwrites the stored copy, so after a failed call the earlier copy
        // stays, and a collector can receive a stored success followed by an error.
        if (result is ApiResult.Success) storage.save(result.data)
        emit(result)
    }
}
