/*
 * Turns participant-list results into new state. The query and the group-chat flag are copied in
 * as given. Each page of search results is reduced to chat members, ordered so that people the
 * in-memory chat cache already knows come first, mapped to simple employee rows and given a
 * screen.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChatMemberMapper
import com.torleno.islearn.feature_messaging_res.EmployeeItem
import javax.inject.Inject

/**
 * The employees found, those the user already has a chat with first.
 */
class ParticipantListReducer @Inject constructor(
    private val chatMemberMapper: ChatMemberMapper,
    private val chatListInMemoryCache: ChatListInMemoryCache,
) : IReducer<ParticipantListResult, ParticipantListState> {

    override fun ParticipantListState.reduce(result: ParticipantListResult): ParticipantListState = when (result) {
        is ParticipantListResult.SetQuery -> copy(searchQuery = result.query)
        is ParticipantListResult.SetCanCreateGroupChat -> copy(canCreateGroupChat = result.canCreate)
        is ParticipantListResult.SetPagerData -> {
            // sortedBy on a Boolean puts false before true, so members with a cached direct chat
            // or conversation (key false) lead, and the stable sort keeps pager order within each
            // group; for pager order A, B, C with only C cached, the result is C, A, B.
            val members = result.pagerData.items.filterIsInstance<ChatMember>()
                .sortedBy { chatListInMemoryCache.directChatId(it.id) == null && chatListInMemoryCache.conversation(it.id) == null }
            val employees = chatMemberMapper.map(members, EmployeeItem.Type.SIMPLE)
            // A screen type carried by the result wins; only when it is null is the screen derived
            // from the pager and the freshly mapped rows.
            copy(pagerData = result.pagerData, employees = employees, screen = result.screenType ?: screen(result.pagerData, employees))
        }
    }

    /**
     * Cases are checked in order, so the first one that holds decides the screen.
     */
    private fun ParticipantListState.screen(pagerData: PagerData, employees: List<EmployeeItem>): ParticipantListState.Screen =
        when {
            // The cast requires the tail to be an Error whenever isFirstPageError holds; a
            // no-internet error type picks NO_INTERNET, and any other error picks SERVER_ERROR.
            pagerData.isFirstPageError ->
                if ((pagerData.tail as PagerData.Tail.Error).throwable == ApiResult.ErrorType.NoInternet) ParticipantListState.Screen.NO_INTERNET
                else ParticipantListState.Screen.SERVER_ERROR
            // Any mapped row shows content, even while further pages are still loading.
            employees.isNotEmpty() -> ParticipantListState.Screen.CONTENT
            // Paging finished with no rows: an empty query means there is nothing to list, and a
            // non-empty one means the search matched nobody; any other case falls through to INIT.
            pagerData.tail == PagerData.Tail.End -> if (searchQuery.isEmpty()) ParticipantListState.Screen.EMPTY else ParticipantListState.Screen.NOT_FOUND
            else -> ParticipantListState.Screen.INIT
        }
}
