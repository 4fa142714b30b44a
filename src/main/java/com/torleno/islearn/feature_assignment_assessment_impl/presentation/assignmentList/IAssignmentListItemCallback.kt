/*
 * Receives taps from list items, passing the tapped attempt's AttemptId or the tapped employee's
 * EmployeeId.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId

interface IAssignmentListItemCallback {
    fun onAttemptClick(id: AttemptId)
    fun onEmployeeClick(id: EmployeeId)
}
