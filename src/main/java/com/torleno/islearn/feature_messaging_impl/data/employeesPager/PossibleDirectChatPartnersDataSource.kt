package com.torleno.islearn.feature_messaging_impl.data.employeesPager

import com.torleno.islearn.corefeature.pager.DataSource
import com.torleno.islearn.corefeature.pager.Page
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import javax.inject.Inject

/**
 * Employees found by a query (the pager's filter) that the user can start a direct chat with, a
 * page at a time; the next page's number is the page's key.
 */
class PossibleDirectChatPartnersDataSource @Inject internal constructor(
    private val gateway: ChatGateway,
) : DataSource<String> {
    override suspend fun getNextPage(previousPage: Page?, param: String): DataSource.Result {
        if (previousPage != null && previousPage.nextKey == null) return DataSource.Result.Success(emptyList(), null)
        return when (val result = gateway.getPossibleMembers(param, (previousPage?.nextKey as Int?) ?: 0, null)) {
            is ApiResult.Success -> DataSource.Result.Success(result.data.employees, result.data.nextPage)
            is ApiResult.Error -> DataSource.Result.Error(result.errorType)
        }
    }
}
