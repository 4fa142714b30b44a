/*
 * Declares what the request repository needs from outside: a gateway that sends one Request and
 * reports the outcome as a Result, and a local store of requests keyed by request id string and
 * tied to a review id.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.repository.requests

import ispring.islearn.feature_employee_appraisal_impl.domain.appraisal.models.ReviewId
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.Request
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.RequestId

interface IReviewRequestGateway {
    fun sendRequests(request: Request): Result<Unit>
}

/**
 * Reviews' answers kept on the device until the portal has them.
 */
interface IReviewRequestStorage {
    fun setRequest(request: Request, reviewId: String)
    fun getRequest(requestId: String): Request?
    fun removeRequest(requestId: String)
    /**
     * Unwraps the RequestId to its string value, so implementers handle only the string form.
     */
    fun removeRequest(requestId: RequestId) = removeRequest(requestId.value)
    fun getRequests(): List<Request>
    fun getReviewIds(): Set<ReviewId>
}
