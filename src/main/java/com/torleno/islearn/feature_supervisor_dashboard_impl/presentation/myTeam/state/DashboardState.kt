package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Progress

/**
 * Состояние экрана Dashboard.
 */
data class DashboardState(
    val items: List<MyTeamItem>,
    val isRefreshing: Boolean,
    val openedDepartment: DepartmentId?,
) {
    companion object {
        fun default(filter: FiltersState): DashboardState {
            // Blocks go into items in this order: filters, diagram, need-attention, sort.
            val defaultItems = mutableListOf(
                MyTeamItem.Filters(
                    items = filter.tabItems,
                ),
                MyTeamItem.Diagram(
                    progress = Progress.default(),
                    isLoading = true
                ),
                MyTeamItem.NeedAttention(
                    categories = listOf(),
                    totalApproveCount = 0,
                    totalRejectCount = 0,
                    isLoading = true
                ),
                MyTeamItem.Sort(
                    attentionLearnersSize = 0,
                    selectedType = SortType.INCREASE_LEARNING,
                    isExpandableSearch = false,
                    isExpandedList = false,
                    isSelectedAll = false,
                    searchGuess = MyTeamItem.Sort.Type.Search,
                    selectedIds = listOf()
                ),
            )

            // No department is opened and no refresh is running in the initial state.
            return DashboardState(
                items = defaultItems,
                isRefreshing = false,
                openedDepartment = null,
            )
        }
    }
}
