/*
 * Closed set of learner events: two error kinds, and requests to open a learner's supervisor
 * requests, select a tab by position, or open an email address or phone number.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner

import com.torleno.islearn.core_employee.domain.EmployeeId

sealed interface LearnerEvent {
    data object ErrorNoConnection : LearnerEvent
    data object ErrorOnServer : LearnerEvent
    data class OpenSupervisorRequestsForLearner(
        val learnerId: EmployeeId,
    ) : LearnerEvent

    data class SelectTab(
        val position: Int,
    ) : LearnerEvent
    data class OpenEmail(val email: String) : LearnerEvent

    data class OpenPhone(val phone: String) : LearnerEvent
}
