/*
 * Holds what the employee-selection screen shows, and derives which variant to draw and whether
 * Continue is enabled. The reducer replaces it with copies, starting from default().
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_res.EmployeeItem

/**
 * Choosing employees for a new group chat ([chatId] null) or to add to a group chat.
 */
data class EmployeeSelectionState(
    val chatId: ChatId?,
    val searchQuery: String,
    val pagerData: PagerData,
    val employees: List<EmployeeItem>,
    val selected: List<ChatMember>,
    val isLoading: Boolean,
) {
    /**
     * The cases are checked in order. With no rows and tail End, the query "ann" gives NOT_FOUND
     * and an empty query gives EMPTY. No rows with any other tail gives INIT.
     */
    val screen: Screen
        get() = when {
            // Only a NoInternet tail error picks NO_INTERNET. Any other first-page error shows
            // SERVER_ERROR.
            pagerData.isFirstPageError -> if (pagerData.tail == PagerData.Tail.Error(com.torleno.islearn.coreremote.result.ApiResult.ErrorType.NoInternet))
                Screen.NO_INTERNET else Screen.SERVER_ERROR
            employees.isEmpty() && pagerData.tail == PagerData.Tail.End -> if (searchQuery.isEmpty()) Screen.EMPTY else Screen.NOT_FOUND
            employees.isEmpty() -> Screen.INIT
            else -> Screen.CONTENT
        }

    /** A new chat needs someone chosen; so does adding to a chat. */
    val isContinueEnabled: Boolean get() = selected.isNotEmpty() && !isLoading

    enum class Screen { INIT, CONTENT, EMPTY, NOT_FOUND, NO_INTERNET, SERVER_ERROR }

    companion object {
        fun default() = EmployeeSelectionState(
            chatId = null,
            searchQuery = "",
            pagerData = PagerData.default(),
            employees = emptyList(),
            selected = emptyList(),
            isLoading = false,
        )
    }
}
