/*
 * Loads the attempts to grade from the gateway and runs the list through the domain mapper before
 * returning it inside the same ApiResult.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentAssessmentGateway
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListDomainMapper
import javax.inject.Inject

/**
 * The attempts waiting for a grade, those of the current user's assignments marked as theirs.
 */
class GetAssignmentListUseCase @Inject constructor(
    private val gateway: IAssignmentAssessmentGateway,
    private val mapper: AssignmentListDomainMapper,
) {
    /**
     * The mapper copies each summary with isMine true only when a curator is present and is the
     * current user, so a summary with a null curator always ends up false.
     */
    suspend operator fun invoke(): ApiResult<List<AttemptSummary>> = gateway.getAttemptsToGrade().map(mapper::map)
}
