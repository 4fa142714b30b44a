package ispring.islearn.feature_employee_appraisal_impl.data.repository.requests

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import ispring.islearn.feature_employee_appraisal_impl.domain.review.IReviewRequestRepository
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.Request
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ReviewRequestRepository @Inject constructor(
    private val storage: IReviewRequestStorage,
    private val gateway: IReviewRequestGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val autoSender: OfflineReviewAutoSender,
    private val appraisalRepository: EmployeeAppraisalRepository,
) : IReviewRequestRepository {

    /**
     * All storage and gateway calls in this class are switched to the io context.
     */
    override suspend fun setRequest(request: Request, reviewId: String) = withContext(coroutineContextProvider.io) {
        storage.setRequest(request, reviewId)
    }

    override suspend fun getRequest(requestId: String): Request? = withContext(coroutineContextProvider.io) {
        storage.getRequest(requestId)
    }

    override suspend fun removeRequest(requestId: String) = withContext(coroutineContextProvider.io) {
        storage.removeRequest(requestId)
    }

    override suspend fun sendRequest(reviewId: String) = withContext(coroutineContextProvider.io) {
        // With no stored request the call ends here, so neither the gateway nor the auto sender is
        // touched.
        val request = storage.getRequest(reviewId) ?: return@withContext
        when (val result = gateway.sendRequests(request)) {
            is Result.Success -> {
                // Removing only on success keeps a failed request in storage for the auto sender
                // to retry.
                storage.removeRequest(request.id)
                // The list, read again as it came back while the answers were on their way, may
                // show the review as not done and waiting: the sessions are read again, as the auto
                // sender reads them after sending.
                appraisalRepository.fetch()
            }
            is Result.Error -> {
                // Sending failed: let the auto sender retry once it can
                autoSender.tryStartObserving()
            }
        }
    }

}
