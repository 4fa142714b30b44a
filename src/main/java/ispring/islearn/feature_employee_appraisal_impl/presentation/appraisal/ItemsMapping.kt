package ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal

import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewerId
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Session
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalItem

/**
 * Each session's header, then its reviews; the session's manager can be written to where
 * messaging is on.
 */
internal fun List<Session>.toState(employeeId: ReviewerId, isMessagingEnabled: Boolean): List<EmployeeAppraisalItem> =
    flatMap { session ->
        listOf(EmployeeAppraisalItem.SessionItem(session.title, session.manager, isMessagingEnabled && session.manager != null)) +
            session.reviews.map { EmployeeAppraisalItem.ReviewItem(employeeId, it) }
    }
