/*
 * Defines the closed set of user and lifecycle inputs for the attempt list screen, each carrying
 * only the identifiers or flags it needs. Because the interface is sealed, a `when` over it can be
 * exhaustive without an else branch.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId

sealed interface AttemptListAction {

    /**
     * Carries the assignment name along with the ids.
     */
    data class Init(
        val assignmentId: AssignmentId,
        val assignmentName: String,
        val enrollmentId: EnrollmentId,
    ) : AttemptListAction

    object RefreshAll : AttemptListAction

    data class OpenAttachment(
        val attachmentId: AttachmentId,
    ) : AttemptListAction

    data class OpenImageGallery(
        val attachmentId: AttachmentId,
    ) : AttemptListAction

    data class OpenPublicProfile(
        val employeeId: EmployeeId
    ) : AttemptListAction

    data class OpenRateAttempt(
        val attemptId: AttemptId,
    ) : AttemptListAction

    /**
     * Carries the desired expanded value itself.
     */
    data class ChangeDescriptionExpandedState(val isExpanded: Boolean) : AttemptListAction

    /**
     * Names only which attempt to change and carries no target state.
     */
    data class ChangeAttemptExpandedState(
        val attemptId: AttemptId
    ) : AttemptListAction

    /**
     * Payload-free actions are singleton objects.
     */
    object Back : AttemptListAction
    object CancelOpenAttachment: AttemptListAction
}
