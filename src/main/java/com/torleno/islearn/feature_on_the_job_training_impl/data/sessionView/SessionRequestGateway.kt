/*
 * Sends a session request as a POST to on_the_job_training/session/result and reports only whether
 * it went through. The call runs inside the network state provider's wrapRequest, with the
 * analytics logger handed in as the exception handler.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.asResult
import com.torleno.islearn.coreremote.extensions.wrapRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_on_the_job_training_impl.domain.ISessionRequestGateway
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest
import javax.inject.Inject
import org.json.JSONObject

/**
 * Posts a session's result, the JSON its page made, to the portal.
 */
class SessionRequestGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
) : ISessionRequestGateway {

    /**
     * request.request is parsed into a JSONObject inside the lambda, so a string that is not a
     * JSON object throws JSONException there. Any response body is dropped, because asResult maps
     * it to Unit.
     */
    override fun sendRequest(request: SessionRequest): ApiResult<Unit> = networkStateProvider.wrapRequest(
        request = {
            HttpRequest.post<Any>("on_the_job_training/session/result", JSONObject(request.request))
                .asResult<Any?, Unit> { }
        },
        onException = analyticsLogger::log,
    )
}
