/*
 * Sends a batch of complaints to the server in a single POST and turns every outcome into Success
 * or Error. The offline check comes first, then ComplaintRequestBodyCreator builds the JSON body.
 * Exceptions are sent to the analytics logger before they are reported as Error.
 */
package com.torleno.islearn.feature_terms_of_use.data.gateway

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_terms_of_use.domain.Complaint
import javax.inject.Inject

class ComplaintGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val requestBodyCreator: ComplaintRequestBodyCreator,
) {

    fun sendComplaints(complaints: List<Complaint>): SendComplaintResult {
        // When offline, the method returns Error without building a body, sending a request or
        // logging anything.
        if (networkStateProvider.isOffline()) {
            return SendComplaintResult.Error
        }
        try {
            val requestBody = requestBodyCreator.create(complaints)
            val result = HttpRequest.post(
                resultType = Unit::class.java,
                partialUrl = "app/sendUserContentComplaint",
                postBody = requestBody,
            )

            // A response outside the 2xx range gives Error but, unlike an exception, is not
            // logged.
            if (result.okHttpResponse.isSuccessful) {
                return SendComplaintResult.Success
            } else {
                return SendComplaintResult.Error
            }
        } catch (ex: Exception) {
            // The catch covers both building the body and the request itself, so errors from
            // either are logged here.
            analyticsLogger.log(ex)
            return SendComplaintResult.Error
        }
    }
}
