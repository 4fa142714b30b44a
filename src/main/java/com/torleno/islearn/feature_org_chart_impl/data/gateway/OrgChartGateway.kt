/*
 * Fetches org-chart data over HTTP: employee list pages, an org-chart URL, one department, a
 * department search and the filter list. Each public method builds a request with HttpRequest and
 * passes the response to asResult, which maps the JSON body to a domain value. That call runs
 * inside wrapRequest, which returns NoInternet when offline and turns any thrown exception into a
 * logged ServerConnectionError. Every method except getNextPage first switches to the io context.
 * Calls share no state beyond the injected collaborators.
 */
package com.torleno.islearn.feature_org_chart_impl.data.gateway

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.resultOrThrow
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_org_chart_impl.data.IEmployeeListGateway
import com.torleno.islearn.feature_org_chart_impl.data.OrgChartDataMapper
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentListResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.FiltersListResponseJson
import com.torleno.islearn.feature_org_chart_impl.data.json.employeeList.EmployeeListResponseJson
import com.torleno.islearn.feature_org_chart_impl.domain.IDiagramGateway
import com.torleno.islearn.feature_org_chart_impl.domain.IFilterGateway
import com.torleno.islearn.feature_public_profile_api.data.IDepartmentGateway
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.filter.Filter
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.json.JSONObject

class OrgChartGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val dataMapper: OrgChartDataMapper
) : IEmployeeListGateway, IDiagramGateway, IFilterGateway, IDepartmentGateway {

    /**
     * The request body comes from dataMapper, which combines the possibly null filterIds with the
     * page token. The parsed EmployeeListResponseJson is returned unchanged through the
     * single-argument asResult.
     */
    override suspend fun getNextPage(pageToken: String?, filterIds: FilterIds?) = wrapRequest {
        asResult<EmployeeListResponseJson>(
            HttpRequest.post(
                EmployeeListResponseJson::class.java,
                url = "orgchart/employee/list",
                json = with(dataMapper) { filterIds.asFilterJson(pageToken) }
            )
        )
    }

    override suspend fun getOrgChartUrl() = withContext(coroutineContextProvider.io) {
        // Only the url field of the response reaches the caller.
        wrapRequest { asResult<UrlJson, String>(HttpRequest.post(UrlJson::class.java, "orgchart/url")) { it.url } }
    }

    override suspend fun getDepartment(departmentId: DepartmentId) =
        withContext(coroutineContextProvider.io) {
            wrapRequest {
                // The mapper receives departmentId as well as the response, so the id is used both
                // in the path and in the mapping.
                asResult<DepartmentResponseJson, Department>(
                    HttpRequest.get(DepartmentResponseJson::class.java, "orgchart/department/${departmentId.value}")
                ) { with(dataMapper) { it.asDepartment(departmentId) } }
            }
        }

    override suspend fun getDepartmentList(query: String) =
        withContext(coroutineContextProvider.io) {
            wrapRequest {
                // The query goes in the POST body under "search_string" exactly as given,
                // including an empty string.
                asResult<DepartmentListResponseJson, List<DepartmentSummary>>(
                    HttpRequest.post(
                        DepartmentListResponseJson::class.java,
                        url = "orgchart/department/list",
                        json = JSONObject().put("search_string", query)
                    )
                ) { with(dataMapper) { it.asListDepartment() } }
            }
        }

    override suspend fun getFilters() = withContext(coroutineContextProvider.io) {
        wrapRequest {
            asResult<FiltersListResponseJson, Filter>(
                HttpRequest.get(FiltersListResponseJson::class.java, "orgchart/filter/list")
            ) { with(dataMapper) { it.asFilter() } }
        }
    }

    /**
     * The request lambda runs only when online, so no HTTP call is made offline.
     */
    private fun <T> wrapRequest(request: () -> Result<T>): Result<T> = if (networkStateProvider.isOffline)
        Result.Error(Result.ErrorType.NoInternet)
    else try {
        // The lambda builds and runs the request, so exceptions thrown during the call are caught
        // below as well as those from mapping.
        request()
    } catch (exception: Exception) {
        analyticsLogger.log(exception)
        Result.Error(Result.ErrorType.ServerConnectionError)
    }

    // Server-side failures (500/502) are reported as connection errors, everything else as unknown
    @Suppress("UNCHECKED_CAST")
    private fun <TJson, T> asResult(response: ANResponse<*>, mapper: (TJson) -> T): Result<T> =
        if (response.isSuccess) try {
            // The cast is unchecked, so it does not verify the body's type. A wrong type fails
            // only where the value is used, and a failure inside the mapper is caught below.
            Result.Success(mapper(response.resultOrThrow as TJson))
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
            Result.Error(Result.ErrorType.ServerConnectionError)
        } else when (response.error.errorCode) {
            // Only these two codes are matched. A 404 or 503, for example, reaches the else branch
            // and becomes Unknown.
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            HttpURLConnection.HTTP_BAD_GATEWAY -> Result.Error(Result.ErrorType.ServerConnectionError)
            else -> Result.Error(Result.ErrorType.Unknown)
        }

    /**
     * Identity overload in which the JSON type and the result type are the same, so the parsed
     * body itself becomes the Success value. getNextPage is the only caller.
     */
    private fun <T> asResult(response: ANResponse<*>): Result<T> =
        asResult<T, T>(response) { it }
}
