/*
 * Declares the messages of the employee-selection screen. Actions come into the executor. Results
 * go from the executor to the reducer and replace parts of the state. Events are one-off signals
 * the executor emits, such as an error or how many members were added.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_res.EmployeeItem

sealed interface EmployeeSelectionAction {
    /**
     * A null chatId means a new group chat. Non-empty preselectedEmployeeIds are fetched and
     * selected before the first search.
     */
    data class Init(val chatId: ChatId?, val preselectedEmployeeIds: List<String>) : EmployeeSelectionAction
    data class ChangeQuery(val query: String) : EmployeeSelectionAction
    data class Toggle(val id: String) : EmployeeSelectionAction
    object GetNextPage : EmployeeSelectionAction
    object Retry : EmployeeSelectionAction
    object Continue : EmployeeSelectionAction
    object Back : EmployeeSelectionAction
}

sealed interface EmployeeSelectionResult {
    data class SetChatId(val chatId: ChatId?) : EmployeeSelectionResult
    data class SetQuery(val query: String) : EmployeeSelectionResult
    data class SetPagerData(val pagerData: PagerData, val employees: List<EmployeeItem>) : EmployeeSelectionResult
    /**
     * Carries the employee rows as well, so the reducer replaces them together with the selection.
     */
    data class SetSelected(val selected: List<ChatMember>, val employees: List<EmployeeItem>) : EmployeeSelectionResult
    data class SetLoading(val isLoading: Boolean) : EmployeeSelectionResult
}

sealed interface EmployeeSelectionEvent {
    object ShowNoInternetError : EmployeeSelectionEvent
    object ShowServerError : EmployeeSelectionEvent
    data class ShowMembersAdded(val count: Int) : EmployeeSelectionEvent
}
