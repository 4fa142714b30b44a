/*
 * Fetches one page of employees matching a filter from the org chart list endpoint and turns the
 * outcome into a Result. getNextPage builds the request body with the data mapper. wrapRequest
 * guards the call with an offline check and catches anything it throws. asResult then maps the
 * HTTP response, passing successful bodies through the mapper and turning failures into error
 * types. Exceptions caught in either wrapRequest or asResult are logged to analytics before
 * becoming ServerConnectionError.
 */
package com.torleno.islearn.feature_public_profile_impl.data

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.getResultOrThrow
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_public_profile_api.data.GetNextPageResult
import com.torleno.islearn.feature_public_profile_api.data.IEmployeeListGateway
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_impl.data.json.employeeList.EmployeeListResponseJson

import javax.inject.Inject

internal class EmployeeListGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val dataMapper: OrgChartDataMapper,
    private val analyticsLogger: IAnalyticsLogger
) : IEmployeeListGateway {

    override suspend fun getNextPage(
        pageToken: String?,
        filterIds: FilterIds
    ): Result<GetNextPageResult> {
        // The post is made inside the lambda, so no request is sent while the device is offline.
        return wrapRequest {
            asResult(HttpRequest.post<EmployeeListResponseJson>(
                url = "orgchart/employee/list",
                bodyJson = with(dataMapper) { filterIds.asFilterJson(pageToken) }
            )) {
                GetNextPageResult(
                    employees = with(dataMapper) { it.asEmployee() },
                    pageToken = it.pageToken
                )
            }
        }
    }

    /**
     * Offline is checked first and returns NoInternet without invoking request; any exception
     * request throws is logged and reported as ServerConnectionError.
     */
    private fun <T> wrapRequest(request: () -> Result<T>): Result<T> {
        return if (networkStateProvider.isOffline()) {
            Result.Error(Result.ErrorType.NoInternet)
        } else {
            try {
                request()
            } catch (e: Exception) {
                analyticsLogger.log(e)
                Result.Error(Result.ErrorType.ServerConnectionError)
            }
        }
    }

    private fun <TJson, T> asResult(
        response: ANResponse<TJson>,
        mapper: (TJson) -> T
    ): Result<T> {
        return if (response.isSuccess) {
            // A successful response whose body cannot be read or mapped is logged and becomes
            // ServerConnectionError, just like a thrown request.
            try {
                Result.Success(mapper(response.getResultOrThrow()))
            } catch (e: Exception) {
                analyticsLogger.log(e)
                Result.Error(Result.ErrorType.ServerConnectionError)
            }
        } else {
            // Only 500 and 502 are treated as server connection problems
            if (response.error.errorCode == 502 || response.error.errorCode == 500) {
                Result.Error(Result.ErrorType.ServerConnectionError)
            } else {
                // Any other failure code, for example 404 or 401, maps to Unknown.
                Result.Error(Result.ErrorType.Unknown)
            }
        }
    }
}
