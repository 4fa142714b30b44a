/*
 * One-off events from the appraisal list's view model; an error event carries its ErrorType.
 */
package ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state

import ispring.islearn.feature_employee_appraisal_impl.domain.result.ErrorType

sealed interface EmployeeAppraisalEvent {
    data class Error(val type: ErrorType) : EmployeeAppraisalEvent
}
