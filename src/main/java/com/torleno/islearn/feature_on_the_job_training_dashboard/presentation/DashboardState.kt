/*
 * Holds the immutable screen state of the on-the-job training dashboard: load phase, open filter
 * panel, filter, sort and group settings, opened department, rendered items, refresh and search
 * status, and chat selection. The default factory starts in INIT with a prebuilt item list.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SortType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.FiltersState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_supervisor_dashboard_api.GroupState
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId

internal data class DashboardState(
    val type: Type,
    val filterType: FilterType,
    val filters: FiltersState,
    val sortState: SortState,
    val groupState: GroupState,
    val openedDepartment: DepartmentId?,
    val items: List<DashboardItem>,
    val isRefreshing: Boolean,
    val searchState: SearchState?,
    val messengerState: MessengerState,
) {
    /**
     * Load phase of the screen; default() starts at INIT.
     */
    enum class Type {
        INIT,
        CONTENT,
        SERVER_ERROR,
    }

    /**
     * Which filter panel is shown; CLOSED means none, and default() starts there.
     */
    enum class FilterType {
        CLOSED,
        ROOT_FILTER,
        PERIOD_FILTER,
        CHECKLIST_FILTER,
    }

    companion object {
        /**
         * Builds the starting state with no department, search or panel open. Items are, in order:
         * filters, an empty diagram, an empty attention list, and a sort item with zero employees.
         * That sort item's DECREASE_RESULT and disabled group chat agree with SortState.default()
         * and MessengerState.default().
         */
        fun default(): DashboardState {
            // The same filters instance feeds both the state and the filters item
            val filters = FiltersState.default()
            return DashboardState(
                type = Type.INIT,
                filterType = FilterType.CLOSED,
                filters = filters,
                sortState = SortState.default(),
                groupState = GroupState.default(),
                openedDepartment = null,
                items = listOf(
                    DashboardItem.Filters(filters.tabItems),
                    DashboardItem.Diagram(Progress.Empty),
                    DashboardItem.NeedAttention(emptyList(), 0, 0, true),
                    DashboardItem.Sort(
                        employeeCount = 0,
                        sortType = SortType.DECREASE_RESULT,
                        isEmpty = false,
                        isSortEnabled = true,
                        itemType = DashboardItem.Sort.Type.Search,
                        isGroupChatEnabled = false,
                        employeeIds = emptyList(),
                    ),
                ),
                isRefreshing = false,
                searchState = null,
                messengerState = MessengerState.default(),
            )
        }
    }
}
