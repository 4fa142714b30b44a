/*
 * Models the rows of the appraisal list as a closed set of two item kinds, each tagged with a
 * fixed integer type from the companion constants.
 */
package ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state

import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Manager
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.Review
import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewerId

/**
 * The private constructor lets only the nested subclasses extend this class, so itemType is always
 * SESSION_TYPE or REVIEW_TYPE.
 */
sealed class EmployeeAppraisalItem private constructor(val itemType: Int) {

    data class ReviewItem(
        val reviewerId: ReviewerId,
        val review: Review
    ) : EmployeeAppraisalItem(REVIEW_TYPE)

    data class SessionItem(
        val title: String,
        val manager: Manager?,
        val canOpenConversation: Boolean
    ) : EmployeeAppraisalItem(SESSION_TYPE)

    companion object {
        const val SESSION_TYPE = 0
        const val REVIEW_TYPE = 1
    }
}
