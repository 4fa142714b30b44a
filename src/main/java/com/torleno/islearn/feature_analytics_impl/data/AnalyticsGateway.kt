/*
 * Sends a batch of analytics events to the server as one POST on the IO context. The mapper turns
 * events and user properties into JSON, and wrapRequest reduces each outcome to a Result. Offline,
 * a thrown exception or an unsuccessful response gives Error, and only success gives Success.
 */
package com.torleno.islearn.feature_analytics_impl.data

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import com.torleno.islearn.feature_analytics_impl.domain.CommonUserProperties
import com.torleno.islearn.feature_analytics_impl.domain.IAnalyticsGateway
import com.torleno.islearn.feature_analytics_impl.domain.Result

import javax.inject.Inject

import kotlinx.coroutines.withContext

class AnalyticsGateway @Inject constructor(
        private val coroutineContextProvider: CoroutineContextProvider,
        private val mapper: AnalyticsDataMapper,
        private val networkStateProvider: INetworkStateProvider,
        private val analyticsLogger: IAnalyticsLogger
) : IAnalyticsGateway {

    override suspend fun sendEvents(events: List<Event>, userProperties: CommonUserProperties): Result = withContext(coroutineContextProvider.io) {
        wrapRequest {
            HttpRequest.post<Unit>("analytics/send", body = with(mapper) { events.asJson(userProperties) }).asResult()
        }
    }

    private fun wrapRequest(request: () -> Result): Result =
            if (networkStateProvider.isOffline) {
                Result.Error
            } else {
                try {
                    request()
                } catch (exc: Exception) {
                    // The exception is logged and then turned into Error, so it never propagates
                    // out of sendEvents.
                    analyticsLogger.log(exc)
                    Result.Error
                }
            }

    private fun ANResponse<*>.asResult() = if (isSuccess) Result.Success else Result.Error
}
