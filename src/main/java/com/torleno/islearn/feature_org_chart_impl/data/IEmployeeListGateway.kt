package com.torleno.islearn.feature_org_chart_impl.data

import com.torleno.islearn.feature_org_chart_impl.data.json.employeeList.EmployeeListResponseJson
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

interface IEmployeeListGateway {
    /**
     * A page of the employees the filter selects; pageToken null asks for the first page.
     */
    suspend fun getNextPage(pageToken: String?, filterIds: FilterIds?): Result<EmployeeListResponseJson>
}
