package ispring.islearn.feature_employee_appraisal_impl.domain.review.models

/**
 * A review's answers to send, by the review's id.
 */
data class RequestId(val value: String)
