/*
 * Results the attempt list executor emits and the reducer applies to the state, one case for each
 * kind of change.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress

internal sealed interface AttemptListResult {
    /**
     * assignmentId travels with the placeholders, but the reducer reads only assignmentName from
     * this case.
     */
    data class SetPlaceholders(val assignmentId: AssignmentId, val assignmentName: String) : AttemptListResult
    data class SetScreenType(val type: AttemptListState.ScreenType) : AttemptListResult
    data class SetAssignmentSummary(val summary: AssignmentSummary) : AttemptListResult
    /**
     * Carries the summary because the reducer needs its requiredPercent to map each attempt.
     */
    data class SetAttempts(val assignmentSummary: AssignmentSummary, val attempts: List<Attempt>) : AttemptListResult
    data class ChangeDescriptionExpandedState(val isExpanded: Boolean) : AttemptListResult
    /**
     * Toggles rather than sets: the reducer flips the current expanded flag of the attempt with
     * this id.
     */
    data class ChangeAttemptExpandedState(val attemptId: AttemptId) : AttemptListResult
    /**
     * A null progress clears the download indicator.
     */
    data class SetAttachmentDownloadProgress(val progress: Progress?) : AttemptListResult
}
