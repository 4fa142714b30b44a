/*
 * Splits the dashboard's network calls into three narrow interfaces: the team dashboard, the
 * checklist filter list and a learner's sessions. Each consumer can then depend only on the call
 * it uses. Every call suspends and returns an ApiResult holding the raw response JSON.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.filter.ChecklistFilterResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.DashboardResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.LearnerSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.FilterParam

internal interface IDashboardGateway {
    suspend fun getDashboard(param: FilterParam): ApiResult<DashboardResponseJson>
}

internal interface IFilterDashboardGateway {
    suspend fun getChecklists(): ApiResult<ChecklistFilterResponseJson>
}

internal interface ISessionListGateway {
    suspend fun getSessions(id: EmployeeId): ApiResult<LearnerSessionsResponseJson>
}
