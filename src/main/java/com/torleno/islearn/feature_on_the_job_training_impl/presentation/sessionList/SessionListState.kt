package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList

import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.ScreenState

/**
 * The two lists: the sessions the user conducts, shown to observers only, and those the user is
 * reviewed in.
 */
data class SessionListState(
    val isReviewer: Boolean,
    val selectedTab: Tab,
    val tabs: List<TabItem<Tab>>,
    val listStates: Map<Tab, ListState>,
    val screenState: ScreenState,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val isButtonVisible: Boolean,
) {
    /** In the order of the tabs; the position a tab reports is its ordinal. */
    enum class Tab { USER_AS_REVIEWER, USER_AS_EMPLOYEE }

    data class ListState(val type: Type, val items: List<SessionListItem>) {
        enum class Type { CONTENT, EMPTY }
    }

    companion object {
        fun default(isReviewer: Boolean): SessionListState {
            val selected = if (isReviewer) Tab.USER_AS_REVIEWER else Tab.USER_AS_EMPLOYEE
            return SessionListState(
                isReviewer = isReviewer,
                selectedTab = selected,
                tabs = tabs(isReviewer, selected),
                listStates = emptyMap(),
                screenState = ScreenState.INIT,
                isRefreshing = false,
                isLoading = false,
                isButtonVisible = isReviewer,
            )
        }

        fun tabs(isReviewer: Boolean, selected: Tab) =
            (if (isReviewer) Tab.values().toList() else listOf(Tab.USER_AS_EMPLOYEE))
                .map { TabItem(type = it, isSelected = it == selected) }
    }
}
