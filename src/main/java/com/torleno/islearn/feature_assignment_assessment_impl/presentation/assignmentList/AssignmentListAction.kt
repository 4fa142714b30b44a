/*
 * Lists every intent the assignment list screen sends to its executor. The object cases carry no
 * data. The data classes carry the attempt, employee or title section that the intent is about.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId

sealed interface AssignmentListAction {
    object Init : AssignmentListAction
    object OpenSort : AssignmentListAction
    object Refresh : AssignmentListAction
    object OpenFilters : AssignmentListAction
    object Back : AssignmentListAction
    /**
     * The id must match a summary from the latest successful load, or the executor ignores the
     * action.
     */
    data class OpenAttempts(val id: AttemptId) : AssignmentListAction
    data class OpenPublicProfile(val id: EmployeeId) : AssignmentListAction
    data class ToggleTitle(val type: AssignmentListItem.Title.Item.Type) : AssignmentListAction
}
