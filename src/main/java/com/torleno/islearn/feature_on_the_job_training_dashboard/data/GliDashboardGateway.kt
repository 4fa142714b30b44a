/*
 * Serves dashboard, learner-session and checklist-filter data through three gateway interfaces by
 * loading bundled JSON paths through GliApi and wrapping each outcome in ApiResult. Every call
 * checks connectivity first and returns NoInternet without fetching when the device is offline. A
 * null result from GliApi.tryGet becomes ServerError. Only getChecklists switches to
 * Dispatchers.IO; the other calls run in the caller's context.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.filter.ChecklistFilterResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.DashboardResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.LearnerSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.FilterParam
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class GliDashboardGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider
) : IDashboardGateway,
    IFilterDashboardGateway,
    ISessionListGateway
{

    override suspend fun getDashboard(param: FilterParam): ApiResult<DashboardResponseJson> {
        if (networkStateProvider.isOffline()) {
            return ApiResult.Error(ApiResult.ErrorType.NoInternet)
        }
        // The elvis operator returns ServerError straight away when tryGet yields null, so Success
        // always wraps a non-null model.
        val apiModel = GliApi.tryGet(
            "mobile_team/on_the_job_training/dashboard/on_the_job_training_dashboard.json",
            DashboardResponseJson::class.java
        ) ?: return ApiResult.Error(ApiResult.ErrorType.ServerError)
        return ApiResult.Success(apiModel)
    }

    override suspend fun getSessions(id: EmployeeId): ApiResult<LearnerSessionsResponseJson> {
        if (networkStateProvider.isOffline()) {
            return ApiResult.Error(ApiResult.ErrorType.NoInternet)
        }
        // Unlike the other calls, the null check waits until after the delay.
        val apiModel = GliApi.tryGet(
            "mobile_team/on_the_job_training/dashboard/learner_sessions.json",
            LearnerSessionsResponseJson::class.java
        )
        // Emulates a server response delay
        delay(2000)
        // The two-second wait applies to both outcomes. Because delay is cancellable, cancelling
        // the caller ends the call here.
        return if (apiModel == null) ApiResult.Error(ApiResult.ErrorType.ServerError) else ApiResult.Success(apiModel)
    }

    // Labelled returns are needed because the early exits sit inside the withContext lambda, whose
    // value becomes the function's result.
    override suspend fun getChecklists(): ApiResult<ChecklistFilterResponseJson> = withContext(Dispatchers.IO) {
        if (networkStateProvider.isOffline()) {
            return@withContext ApiResult.Error(ApiResult.ErrorType.NoInternet)
        }
        val apiModel = GliApi.tryGet(
            "mobile_team/on_the_job_training/dashboard/filter_checklists.json",
            ChecklistFilterResponseJson::class.java
        ) ?: return@withContext ApiResult.Error(ApiResult.ErrorType.ServerError)
        return@withContext ApiResult.Success(apiModel)
    }

}
