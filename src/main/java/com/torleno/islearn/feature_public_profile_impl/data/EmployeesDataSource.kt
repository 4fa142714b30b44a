/*
 * Adapts the employee list gateway to the pager's DataSource contract, feeding each page's token
 * back as the token for the next request.
 */
package com.torleno.islearn.feature_public_profile_impl.data

import com.torleno.islearn.corefeature.pager.DataSource
import com.torleno.islearn.corefeature.pager.Page
import com.torleno.islearn.feature_public_profile_api.data.IEmployeeListGateway
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

import javax.inject.Inject

class EmployeesDataSource @Inject constructor(
    private val gateway: IEmployeeListGateway
) : DataSource<FilterIds> {

    override suspend fun getNextPage(
        previousPage: Page?,
        param: FilterIds
    ): DataSource.Result {
        // With no previous page the token is null, so the first page is requested; later keys must
        // be Strings, as stored from earlier Success results, or the cast throws.
        val result = gateway.getNextPage(previousPage?.nextKey as String?, param)
        return when (result) {
            is Result.Success -> DataSource.Result.Success(
                items = result.data.employees,
                nextKey = result.data.pageToken
            )
            is Result.Error -> DataSource.Result.Error(result.errorType)
        }
    }

}
