/*
 * Runs the employee-selection screen. onInit joins the pager's pages with the selection held in
 * ChatMembersProvider, caches each loaded ChatMember by id, and hands page data and mapped rows to
 * the reducer. execute turns actions into pager calls, selection changes or navigation. Searches
 * share one cancellable job, while paging and retry read the query and chat id from state when
 * they run. Selection lives in ChatMembersProvider rather than here, so it outlives a single
 * action.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_messaging_impl.data.employeesPager.PossibleGroupChatMembersPager
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.useCase.AddMembersUseCase
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatCreationScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Employees are found as the query is typed and chosen by a tap. For a new group chat, Continue
 * goes on to name it (the employees chosen on a dashboard come chosen); for a chat, it adds them.
 */
class EmployeeSelectionExecutor @Inject constructor(
    private val navigator: IChatNavigator,
    private val chatMembersProvider: ChatMembersProvider,
    private val addMembers: AddMembersUseCase,
    private val pager: PossibleGroupChatMembersPager,
) : Executor<EmployeeSelectionAction, EmployeeSelectionState, EmployeeSelectionResult, EmployeeSelectionEvent>() {

    /**
     * Set in Init when preselected ids are given. It is the argument of GroupChatCreationScreen
     * when Continue runs without a chat id.
     */
    private var mHasPreselected = false
    /**
     * Only the latest refresh keeps running, because search cancels this job before it starts
     * another.
     */
    private var mSearchJob: Job? = null
    /**
     * Holds the members from every page loaded, keyed by id string. Entries are only ever added,
     * so Toggle still finds members from earlier queries.
     */
    private val mFound = mutableMapOf<String, ChatMember>()

    override fun onInit() {
        // combine waits until both flows have emitted, then runs again on each change to either.
        combine(pager.pagerData, chatMembersProvider.selectedFlow) { pagerData, selected ->
            val members = pagerData.items.filterIsInstance<ChatMember>()
            members.forEach { mFound[it.id.value] = it }
            reduce(EmployeeSelectionResult.SetPagerData(pagerData, chatMembersProvider.mapForSelection(members)))
            reduce(EmployeeSelectionResult.SetSelected(selected, chatMembersProvider.mapForSelection(members)))
        }.launchIn(coroutineScope)
    }

    override suspend fun execute(action: EmployeeSelectionAction, getState: () -> EmployeeSelectionState) {
        when (action) {
            is EmployeeSelectionAction.Init -> {
                reduce(EmployeeSelectionResult.SetChatId(action.chatId))
                if (action.preselectedEmployeeIds.isNotEmpty()) {
                    mHasPreselected = true
                    val preselected = pager.getPreselected(action.preselectedEmployeeIds)
                    // Only a Success result selects anyone. The search below runs either way.
                    if (preselected is ApiResult.Success) preselected.data.forEach(chatMembersProvider::select)
                }
                search("", getState)
            }
            is EmployeeSelectionAction.ChangeQuery -> if (action.query != getState().searchQuery) {
                // A query equal to the current one is ignored, so retyping the same text does not
                // restart the search.
                reduce(EmployeeSelectionResult.SetQuery(action.query))
                search(action.query, getState)
            }
            is EmployeeSelectionAction.Toggle -> (mFound[action.id] ?: chatMembersProvider.selected.find { it.id.value == action.id })
                ?.let(chatMembersProvider::toggle)
            // State is read inside the coroutine, so the next page uses the query and chat id
            // current at that moment.
            EmployeeSelectionAction.GetNextPage -> coroutineScope.launch { pager.next(getState().searchQuery, getState().chatId?.value) }
            EmployeeSelectionAction.Retry -> coroutineScope.launch { pager.retry(getState().searchQuery, getState().chatId?.value) }
            EmployeeSelectionAction.Continue -> onContinue(getState)
            EmployeeSelectionAction.Back -> {
                // The selection is cleared before leaving, so the next visit starts with nothing
                // chosen.
                chatMembersProvider.clear()
                navigator.back()
            }
        }
    }

    private fun search(query: String, getState: () -> EmployeeSelectionState) {
        mSearchJob?.cancel()
        mSearchJob = coroutineScope.launch { pager.refresh(query, getState().chatId?.value) }
    }

    private fun onContinue(getState: () -> EmployeeSelectionState) {
        val chatId = getState().chatId
        // Without a chat id no request is sent. The selection stays in ChatMembersProvider and the
        // creation screen opens.
        if (chatId == null) {
            navigator.openScreen(GroupChatCreationScreen(mHasPreselected))
            return
        }
        // Ids are taken before launching, so the count reported matches what was sent: three
        // selected gives ShowMembersAdded(3).
        val ids = chatMembersProvider.selected.map { it.id.value }
        // While loading, isContinueEnabled is false. It turns back on after the request ends,
        // whatever its outcome.
        reduce(EmployeeSelectionResult.SetLoading(true))
        coroutineScope.launch {
            val result = addMembers(chatId, ids, false)
            reduce(EmployeeSelectionResult.SetLoading(false))
            // Only NoInternet gets its own message. Every other error type shows the server error.
            when (result) {
                is ApiResult.Success -> {
                    event(EmployeeSelectionEvent.ShowMembersAdded(ids.size))
                    navigator.back()
                }
                is ApiResult.Error -> event(
                    if (result.errorType == ApiResult.ErrorType.NoInternet) EmployeeSelectionEvent.ShowNoInternetError
                    else EmployeeSelectionEvent.ShowServerError
                )
            }
        }
    }
}
