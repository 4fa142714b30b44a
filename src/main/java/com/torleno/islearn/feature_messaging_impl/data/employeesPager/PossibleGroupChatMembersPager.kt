/*
 * Wraps a Pager over PossibleGroupChatMembersDataSource, turning each call's query and optional
 * chat id into the data source's Filter, and exposes the Pager's state as it is. Preselected
 * members are fetched separately by id, outside the paging state.
 */
package com.torleno.islearn.feature_messaging_impl.data.employeesPager

import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetDashboardPossibleMembersUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The employees to choose for a group chat, found by a query a page at a time; and the employees
 * chosen beforehand (on a dashboard), by their ids.
 */
class PossibleGroupChatMembersPager @Inject constructor(
    dataSource: PossibleGroupChatMembersDataSource,
    coroutineContextProvider: CoroutineContextProvider,
    private val getDashboardPossibleMembers: GetDashboardPossibleMembersUseCase,
) {
    private val mPager = Pager(dataSource, coroutineContextProvider)
    /**
     * The Pager's own state, not a copy, so it reflects every page the Pager loads.
     */
    val pagerData: StateFlow<PagerData> = mPager.pagerData

    suspend fun refresh(query: String, chatId: String?) = mPager.refresh(PossibleGroupChatMembersDataSource.Filter(query, chatId))

    suspend fun next(query: String, chatId: String?) = mPager.next(PossibleGroupChatMembersDataSource.Filter(query, chatId))

    suspend fun retry(query: String, chatId: String?) = mPager.retry(PossibleGroupChatMembersDataSource.Filter(query, chatId))

    /**
     * Returns the use case's result directly; pagerData is not touched.
     */
    suspend fun getPreselected(ids: List<String>): ApiResult<List<ChatMember>> = getDashboardPossibleMembers(ids)
}
