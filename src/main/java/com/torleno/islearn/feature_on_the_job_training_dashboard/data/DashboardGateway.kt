/*
 * Sends the on-the-job training dashboard requests and turns each reply into an ApiResult.
 * getDashboard posts the filter as a JSON body, while the checklist and learner-session calls are
 * plain GETs. All three go through request, which moves the call onto the IO context and wraps it
 * with the network-state provider. Any exception is handed to the analytics logger. One object
 * serves all three gateway interfaces, so a single instance backs the dashboard, the checklist
 * filter and the session list.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data

import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.asResult
import com.torleno.islearn.coreremote.extensions.wrapRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.filter.ChecklistFilterResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.DashboardResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.LearnerSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.FilterParam
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The portal's on-the-job training dashboard: the team with its sessions in a period (on one
 * checklist or all), the checklists to filter by, and a learner's sessions.
 */
internal class DashboardGateway @Inject constructor(
    private val jsonParser: Gson,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
) : IDashboardGateway, IFilterDashboardGateway, ISessionListGateway {

    override suspend fun getDashboard(param: FilterParam): ApiResult<DashboardResponseJson> = request {
        // The filter becomes DashboardRequestJson, the injected Gson writes it as a string, and
        // JSONObject parses that string back into the body object the POST takes.
        HttpRequest.post<DashboardResponseJson>("$PATH/dashboard", JSONObject(jsonParser.toJson(param.asBody())))
    }

    override suspend fun getChecklists(): ApiResult<ChecklistFilterResponseJson> =
        request { HttpRequest.get<ChecklistFilterResponseJson>("$PATH/dashboard/checklists") }

    override suspend fun getSessions(id: EmployeeId): ApiResult<LearnerSessionsResponseJson> =
        request { HttpRequest.get<LearnerSessionsResponseJson>("$PATH/dashboard/learner/${id.value}/sessions") }

    /**
     * call is passed as a lambda, so the blocking request only starts inside withContext on the IO
     * context, not on the caller's thread.
     */
    private suspend fun <T> request(call: () -> ANResponse<T>): ApiResult<T> =
        withContext(coroutineContextProvider.io) {
            // asResult maps the parsed body to itself, so the ApiResult carries the same JSON type
            // the request parsed.
            networkStateProvider.wrapRequest(request = { call().asResult<T, T> { it } }, onException = analyticsLogger::log)
        }

    /**
     * Turns the period's start and end into server date-time strings and unwraps the checklist id.
     * A null id stays null, which stands for the all-checklists case.
     */
    private fun FilterParam.asBody() = DashboardRequestJson(
        startDate = ZonedDateTimeUtils.asServerDateTime(startDate),
        endDate = ZonedDateTimeUtils.asServerDateTime(endDate),
        checklistId = checklistId?.value,
    )

    /**
     * The keys here are the snake_case names the POST body sends, not the Kotlin property names.
     */
    private class DashboardRequestJson(
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String,
        @SerializedName("checklist_id") val checklistId: String?,
    )

    private companion object {
        // Shared path prefix of all three endpoints in this class.
        const val PATH = "on_the_job_training"
    }
}
