/*
 * Fetches the service list from the remote endpoint and turns the outcome into a Result. When
 * offline it returns noConnection without sending a request. An exception while sending is logged
 * and becomes unknown. A completed response goes to asResult, which maps a successful payload with
 * FetchServicesMapper and sorts failures by their HTTP error code.
 */
package com.torleno.islearn.feature_services_impl.data

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreobjectbox.db.services.DbService
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.getResultOrThrow
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_services_impl.domain.IServiceListGateway
import javax.inject.Inject

class ServiceListGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger
) : IServiceListGateway {

    override fun fetchServices(): Result<List<DbService>> =
        if (networkStateProvider.isOffline) {
            Result.noConnection()
        } else try {
            asResult(
                response = HttpRequest.get(ServiceListJson::class.java, lessonUrl),
                mapper = FetchServicesMapper()
            )
        } catch (e: Exception) {
            analyticsLogger.log(e)
            Result.unknown()
        }

    internal companion object {
        const val lessonUrl = "account/external_links"
    }

    private fun <TJson, T> asResult(
        response: ANResponse<TJson>,
        mapper: (TJson) -> T
    ): Result<T> =
        if (response.isSuccess)
            /**
             * If reading or mapping the payload throws, the error is logged and the call returns
             * unknown instead of a partial list.
             */
            try {
                Result.Success(mapper.invoke(response.getResultOrThrow()))
            } catch (e: Exception) {
                analyticsLogger.log(e)
                Result.unknown()
            } else {
            // Only codes 500 and 502 count as server errors; any other failure, for example 404 or
            // 503, becomes unknown.
            when (response.error.errorCode) {
                500, 502 -> {
                    Result.serverError()
                }

                else -> {
                    Result.unknown()
                }
            }
        }
}
