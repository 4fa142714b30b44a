/*
 * Runs the new-message screen. onInit sends every page the direct-chat partners pager publishes to
 * the reducer. execute turns each action into a pager call, navigation or a keyboard event.
 * Searches share one job that is cancelled on each new query, while paging and retry launch
 * independently and read the query from state when they run.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList

import com.torleno.islearn.coreui.DeviceTypeProvider
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleDirectChatPartnersPager
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatEmployeeSelectionScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A new message: employees found as the query is typed; a tap opens the chat with them through
 * the chat list; group chats can be created from messaging version 1 on.
 */
class ParticipantListExecutor @Inject constructor(
    private val navigator: IChatNavigator,
    private val chatOpener: ChatOpener,
    private val deviceTypeProvider: DeviceTypeProvider,
    private val pager: PossibleDirectChatPartnersPager,
    private val userProvider: IUserProvider,
) : Executor<ParticipantListAction, ParticipantListState, ParticipantListResult, ParticipantListEvent>() {

    /**
     * Holds the latest refresh so that the next search can cancel it.
     */
    private var mSearchJob: Job? = null

    override fun onInit() {
        pager.pagerData.onEach { reduce(ParticipantListResult.SetPagerData(it)) }.launchIn(coroutineScope)
    }

    override suspend fun execute(action: ParticipantListAction, getState: () -> ParticipantListState) {
        when (action) {
            ParticipantListAction.Init -> {
                // Computed only on Init from the preferred version, so a later settings change
                // shows only after Init runs again.
                reduce(ParticipantListResult.SetCanCreateGroupChat(userProvider.features.messagingSettings.preferredVersion >= MessagingVersion.V_1))
                // Init refreshes with the query already in state rather than forcing an empty one.
                search(getState().searchQuery)
            }
            is ParticipantListAction.ChangeQuery -> if (action.query != getState().searchQuery) {
                // A query equal to the current one is ignored, so retyping the same text does not
                // restart the search.
                reduce(ParticipantListResult.SetQuery(action.query))
                search(action.query)
            }
            is ParticipantListAction.OpenChat -> {
                event(ParticipantListEvent.HideKeyboard)
                chatOpener.openConversation(action.employeeId)
                // On a tablet this screen stays open. On other devices it is closed after the chat
                // is opened.
                if (!deviceTypeProvider.isTablet) navigator.back()
            }
            ParticipantListAction.CreateGroupChat -> navigator.openScreen(GroupChatEmployeeSelectionScreen(null))
            ParticipantListAction.GetNextPage -> coroutineScope.launch { pager.next(getState().searchQuery) }
            ParticipantListAction.Retry -> coroutineScope.launch { pager.retry(getState().searchQuery) }
            ParticipantListAction.Back -> navigator.back()
        }
    }

    private fun search(query: String) {
        mSearchJob?.cancel()
        mSearchJob = coroutineScope.launch { pager.refresh(query) }
    }
}
