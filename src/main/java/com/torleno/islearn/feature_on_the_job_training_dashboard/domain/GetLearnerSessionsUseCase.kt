/*
 * Loads one employee's sessions through the gateway and turns a successful response into
 * EmployeeData via DashboardDataMapper. Errors pass through with their error type.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardDataMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.ISessionListGateway
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.LearnerSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.EmployeeData
import javax.inject.Inject

internal class GetLearnerSessionsUseCase @Inject constructor(
    private val gateway: ISessionListGateway,
    private val dashboardDataMapper: DashboardDataMapper
) {
    suspend operator fun invoke(id: EmployeeId): ApiResult<EmployeeData> {
        val result = gateway.getSessions(id)
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(
                dashboardDataMapper.asEmployeeData(
                    result.data as LearnerSessionsResponseJson
                )
            )
            is ApiResult.Error -> ApiResult.Error(result.errorType)
        }
    }
}
