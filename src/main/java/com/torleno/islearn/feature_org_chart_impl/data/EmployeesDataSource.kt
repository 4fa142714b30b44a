/*
 * Supplies pages of employees to the shared pager by asking the gateway for the page after a
 * token, then mapping a success into employees or passing an error's type through.
 */
package com.torleno.islearn.feature_org_chart_impl.data

import com.torleno.islearn.corefeature.pager.DataSource
import com.torleno.islearn.corefeature.pager.Page
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import javax.inject.Inject

class EmployeesDataSource @Inject constructor(
    private val gateway: IEmployeeListGateway,
    private val mapper: OrgChartDataMapper
) : DataSource<FilterIds?> {

    override suspend fun getNextPage(previousPage: Page?, param: FilterIds?): DataSource.Result {
        // The first request has no previous page, so the token is null; later pages reuse the
        // pageToken saved as nextKey by the prior success, which must be a String or the cast
        // throws.
        val token = previousPage?.nextKey as String?
        return when (val response = gateway.getNextPage(token, param)) {
            is Result.Success -> DataSource.Result.Success(
                with(mapper) { response.data.asEmployee() },
                nextKey = response.data.pageToken,
            )
            is Result.Error -> DataSource.Result.Error(response.errorType)
        }
    }
}
