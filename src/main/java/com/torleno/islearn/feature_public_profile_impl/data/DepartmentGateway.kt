/*
 * Loads one department, or a searched list of departments, from the org chart API and turns each
 * outcome into a Result. Both public methods switch to the provider's io context and then run
 * through wrapRequest, which stops early when offline and logs thrown exceptions. Inside it,
 * asResult maps a successful response with OrgChartDataMapper or turns the HTTP error code into an
 * error type.
 */
package com.torleno.islearn.feature_public_profile_impl.data

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.resultOrThrow
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_impl.data.json.DepartmentListResponseJson
import com.torleno.islearn.feature_public_profile_impl.data.json.DepartmentResponseJson

import javax.inject.Inject

import kotlinx.coroutines.withContext

import org.json.JSONObject

class DepartmentGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val dataMapper: OrgChartDataMapper,
    private val coroutineContextProvider: CoroutineContextProvider
) : IDepartmentGateway {

    override suspend fun getDepartment(departmentId: DepartmentId): Result<Department> {
        // The whole request, including the offline check and the mapping, runs on the provider's
        // io context.
        return withContext(coroutineContextProvider.io) {
            wrapRequest {
                HttpRequest.get(
                    classOfResponse = DepartmentResponseJson::class.java,
                    path = "orgchart/department/${departmentId.value}"
                ).asResult {
                    // The mapper receives the requested id in addition to the response JSON.
                    with(dataMapper) { it.asDepartment(departmentId) }
                }
            }
        }
    }

    override suspend fun getDepartmentList(query: String): Result<List<DepartmentSummary>> {
        return withContext(coroutineContextProvider.io) {
            wrapRequest {
                // The search text goes into the POST body under search_string, and an empty query
                // is sent unchanged.
                HttpRequest.post(
                    classOfResponse = DepartmentListResponseJson::class.java,
                    path = "orgchart/department/list",
                    body = JSONObject().put("search_string", query)
                ).asResult {
                    with(dataMapper) { it.asListDepartment() }
                }
            }
        }
    }

    /**
     * Offline is checked before any request is built, so no network call is attempted without a
     * connection; any exception escaping request is logged and returned as ServerConnectionError
     * instead of being propagated.
     */
    private inline fun <T> wrapRequest(request: () -> Result<T>): Result<T> {
        return if (networkStateProvider.isOffline()) {
            Result.Error(Result.ErrorType.NoInternet)
        } else {
            try {
                request()
            } catch (error: Exception) {
                analyticsLogger.log(error)
                Result.Error(Result.ErrorType.ServerConnectionError)
            }
        }
    }

    /**
     * A failure thrown while reading or mapping a successful body is logged and reported as
     * ServerConnectionError.
     */
    private inline fun <TJson, T> ANResponse<TJson>.asResult(mapper: (TJson) -> T): Result<T> {
        return if (isSuccess) {
            try {
                Result.Success(mapper(resultOrThrow))
            } catch (e: Exception) {
                analyticsLogger.log(e)
                Result.Error(Result.ErrorType.ServerConnectionError)
            }
        } else {
            // For failed responses the HTTP status chooses the error: 404 becomes
            // DepartmentHidden, 500 and 502 become ServerConnectionError, and any other code, for
            // example 503 or 401, becomes Unknown.
            when (error.errorCode) {
                404 -> Result.Error(Result.ErrorType.DepartmentHidden)
                500, 502 -> Result.Error(Result.ErrorType.ServerConnectionError)
                else -> Result.Error(Result.ErrorType.Unknown)
            }
        }
    }
}
