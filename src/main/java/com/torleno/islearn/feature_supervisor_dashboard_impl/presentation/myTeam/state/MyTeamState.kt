/*
 * Describes the supervisor's team screen as one immutable snapshot joining filter, sort, group,
 * search, dashboard and messenger sub-states, replaced by copying on each change.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

import com.torleno.islearn.feature_supervisor_dashboard_api.GroupState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState

data class MyTeamState(
    val type: Type,
    val filterState: FilterType,
    val filters: FiltersState,
    val dashboardState: DashboardState,
    val sortState: SortState,
    val groupState: GroupState,
    val searchState: SearchState?,
    val messengerState: MessengerState,
    val enrollmentTypeV2Enabled: Boolean,
) {
    /**
     * Set at construction, so every copy with a new searchState recomputes it; a null searchState
     * means search is closed.
     */
    val isSearchOpen: Boolean = searchState != null

    enum class Type {
        INIT,
        MY_TEAM,
    }

    /**
     * Says which filter panel is shown, or that filters are closed or loading; the chosen values
     * live in filters.
     */
    enum class FilterType {
        CLOSED,
        LOADING,
        MAIN_FILTER,
        PERIOD_FILTER,
        LEARNING_FILTER,
    }

    companion object {
        fun default(enrollmentTypeV2Enabled: Boolean): MyTeamState {
            // Made once so the same filters both fill the state and seed the default dashboard.
            val filtersState = FiltersState.default(enrollmentTypeV2Enabled)
            return MyTeamState(
                type = MyTeamState.Type.INIT,
                filterState = MyTeamState.FilterType.CLOSED,
                filters = filtersState,
                sortState = SortState.default(),
                groupState = GroupState.default(),
                searchState = null,
                dashboardState = DashboardState.default(filtersState),
                messengerState = MessengerState.default(),
                enrollmentTypeV2Enabled = enrollmentTypeV2Enabled,
            )
        }
    }
}
