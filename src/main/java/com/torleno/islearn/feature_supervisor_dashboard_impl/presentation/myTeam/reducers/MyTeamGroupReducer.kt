/*
 * Switches the grouping of the team dashboard. It rebuilds and re-sorts the department list under
 * the new group type and regenerates the sort options for that grouping while keeping the current
 * sort type. If a search is open, its results are recomputed as well, so every grouping-dependent
 * part of the state changes in a single copy.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers

import com.torleno.islearn.feature_supervisor_dashboard_api.GroupState
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SortTypeItemMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState

import javax.inject.Inject

internal class MyTeamGroupReducer @Inject constructor(
    private val myTeamItemsMapper: MyTeamItemsMapper,
    private val myTeamSorter: MyTeamSorter,
    private val sortTypeItemMapper: SortTypeItemMapper,
    private val searchReducer: MyTeamSearchReducer,
    private val dashboardCache: IDashboardCache
) {

    fun MyTeamState.changeGroupState(
        state: GroupState
    ): MyTeamState {
        // state.groupType is used rather than groupState.groupType, because the receiver still
        // holds the old grouping until the copy below.
        val modifiedItemsList = myTeamItemsMapper.map(
            departments = dashboardCache.departments,
            supervisors = dashboardCache.supervisors,
            filtersState = filters,
            sortType = sortState.sortType,
            groupType = state.groupType,
            openedDepartmentId = dashboardState.openedDepartmentId
        )
        // sortTypeItems is rebuilt for the new group type, but sortType itself is kept. Both the
        // item mapping and the sort still use the current sortType.
        return copy(
            dashboardState = dashboardState.copy(
                departments = myTeamSorter.sort(
                    modifiedItemsList,
                    sortState.sortType,
                    filters.active.learning
                )
            ),
            sortState = sortState.copy(
                sortTypeItems = sortTypeItemMapper.map(
                    groupType = state.groupType,
                    sortType = sortState.sortType
                )
            ),
            groupState = state,
            searchState = searchState?.copy(
                searchItemsList = searchReducer.getSortedSearchItems(
                    myTeamState = this,
                    query = searchState.query,
                    groupType = state.groupType,
                )
            )
        )
    }
}
