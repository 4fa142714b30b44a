/*
 * Describes the participant list screen: the loaded employees, the search query, the screen
 * status, the group-chat flag and the pager data. Search is applied when the list is read.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_res.EmployeeItem

data class ParticipantListState(
    val searchQuery: String,
    val employees: List<EmployeeItem>,
    val screen: Screen,
    val canCreateGroupChat: Boolean,
    val pagerData: PagerData,
) {

    /**
     * Recomputed on each read. It keeps employees whose name or info contains the query, ignoring
     * case, so the empty default query keeps them all.
     */
    val searchedEmployees: List<EmployeeItem>
        get() = employees.filter {
            it.name.contains(searchQuery, ignoreCase = true) ||
                    it.info.contains(searchQuery, ignoreCase = true)
        }

    enum class Screen {
        INIT, CONTENT, EMPTY, NOT_FOUND, NO_INTERNET, SERVER_ERROR
    }

    companion object {
        fun default() = ParticipantListState(
            searchQuery = "",
            employees = emptyList(),
            screen = Screen.INIT,
            canCreateGroupChat = false,
            pagerData = PagerData.default()
        )
    }
}
