/*
 * Holds the dashboard's item list together with a refresh flag and the opened department's id, and
 * builds its starting value. default lays out four items in a fixed order: filters, diagram,
 * need-attention and sort. Those placeholders carry zero counts, empty lists and false flags, the
 * diagram is marked as the all-learning filter, and no department starts opened.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Progress

/**
 * Состояние экрана Dashboard.
 */
data class DashboardState(
    val departments: List<MyTeamItem>,
    val isRefreshing: Boolean,
    val openedDepartmentId: DepartmentId?,
) {
    companion object {
        /**
         * Only filter.tabItems is read, so other FiltersState contents do not change the result.
         */
        fun default(filter: FiltersState): DashboardState {
            // The list is created mutable but stored as a read-only List, so DashboardState
            // exposes no way to modify it.
            val defaultItems = mutableListOf(
                MyTeamItem.Filters(
                    items = filter.tabItems,
                ),
                MyTeamItem.Diagram(
                    progress = Progress.default(),
                    isAllLearningFilter = true,
                ),
                MyTeamItem.NeedAttention(
                    attentionFilters = listOf(),
                    count = 0,
                    selectedAttentionTypeCount = 0,
                    isImageVisible = false,
                ),
                MyTeamItem.Sort(
                    learnersCount = 0,
                    sortType = SortType.INCREASE_LEARNING,
                    showEmptyText = false,
                    isSortEnabled = false,
                    isGroupChatEnabled = false,
                    type = MyTeamItem.Sort.Type.MyTeam,
                    learnerIds = listOf(),
                ),
            )

            return DashboardState(
                departments = defaultItems,
                isRefreshing = false,
                openedDepartmentId = null,
            )
        }
    }
}
