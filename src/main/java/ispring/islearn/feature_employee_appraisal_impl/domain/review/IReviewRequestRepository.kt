package ispring.islearn.feature_employee_appraisal_impl.domain.review

import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.Request

interface IReviewRequestRepository {
    suspend fun setRequest(request: Request, reviewId: String)
    suspend fun getRequest(requestId: String): Request?
    suspend fun removeRequest(requestId: String)

    /** Sends the review's kept answers; what can't be sent now is sent once the device is online. */
    suspend fun sendRequest(reviewId: String)
}
