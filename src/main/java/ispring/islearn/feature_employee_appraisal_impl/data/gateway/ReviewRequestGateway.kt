/*
 * Posts a review's stored answers to the portal's submit path for that review and reports the
 * outcome as Result<Unit>.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.gateway

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.asResult
import com.torleno.islearn.coreremote.extensions.wrapRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.IReviewRequestGateway
import ispring.islearn.feature_employee_appraisal_impl.domain.result.Result
import ispring.islearn.feature_employee_appraisal_impl.domain.review.models.Request
import javax.inject.Inject
import org.json.JSONObject

/**
 * Sends a review's answers, as its form gave them, to the portal.
 */
class ReviewRequestGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
) : IReviewRequestGateway {

    /**
     * Not a suspend function, so it blocks its caller for the request. The stored text is parsed
     * into a JSONObject inside the request lambda, so a parse failure is thrown within
     * wrapRequest's request. wrapRequest is given analyticsLogger.log as its exception handler,
     * and toResult { } drops the response body.
     */
    override fun sendRequests(request: Request): Result<Unit> = networkStateProvider.wrapRequest(
        request = {
            HttpRequest.post(Any::class.java, "appraisal/review/${request.id.value}/submit", body = JSONObject(request.request))
                .asResult<Any>()
        },
        onException = analyticsLogger::log,
    ).toResult { }
}
