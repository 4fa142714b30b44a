/*
 * Implements IEmployeeGateway by reading an org chart profile JSON through GliApi and mapping it
 * to an Employee with OrgChartDataMapper. A connectivity check comes first, and only when online
 * does it switch to Dispatchers.IO for the request and the mapping.
 */
package com.torleno.islearn.feature_public_profile_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_public_profile_api.data.IEmployeeGateway
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_impl.data.json.EmployeeResponseJson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmployeeGliGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val dataMapper: OrgChartDataMapper
) : IEmployeeGateway {

    override suspend fun getEmployee(employeeId: EmployeeId): Result<Employee> {
        // Offline returns NoInternet at once, and this is the only error result this gateway
        // builds.
        return if (networkStateProvider.isOffline()) {
            Result.Error(Result.ErrorType.NoInternet)
        } else {
            withContext(Dispatchers.IO) {
                val result = GliApi.get(
                    "mobile_team/custom_upf/org_chart_profile.json",
                    EmployeeResponseJson::class.java
                )
                // The response is mapped and wrapped as Success inside the IO context.
                Result.Success(with(dataMapper) { result.asEmployee() })
            }
        }
    }
}
