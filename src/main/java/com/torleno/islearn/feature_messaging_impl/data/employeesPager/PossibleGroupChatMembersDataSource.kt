package com.torleno.islearn.feature_messaging_impl.data.employeesPager

import com.torleno.islearn.corefeature.pager.DataSource
import com.torleno.islearn.corefeature.pager.Page
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import javax.inject.Inject

/**
 * Employees found by a query that can join a group chat (a new one when the filter's chat is
 * null), a page at a time.
 */
class PossibleGroupChatMembersDataSource @Inject internal constructor(
    private val gateway: ChatGateway,
) : DataSource<PossibleGroupChatMembersDataSource.Filter> {

    data class Filter(val query: String, val chatId: String?)

    override suspend fun getNextPage(previousPage: Page?, param: Filter): DataSource.Result {
        if (previousPage != null && previousPage.nextKey == null) return DataSource.Result.Success(emptyList(), null)
        return when (val result = gateway.getPossibleMembers(param.query, (previousPage?.nextKey as Int?) ?: 0, param.chatId)) {
            is ApiResult.Success -> DataSource.Result.Success(result.data.employees, result.data.nextPage)
            is ApiResult.Error -> DataSource.Result.Error(result.errorType)
        }
    }
}
