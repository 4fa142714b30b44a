/*
 * Handles opening a department in the team tree. It rebuilds the item list from the cached
 * departments and supervisors for the requested department id, sorts it, and re-maps the filters
 * against that list. It also stores the new id and clears any open search, all in one state copy.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState

import javax.inject.Inject

internal class MyTeamDepartmentTreeReducer @Inject constructor(
    private val myTeamItemsMapper: MyTeamItemsMapper,
    private val myTeamSorter: MyTeamSorter,
    private val filtersStateMapper: FiltersStateMapper,
    private val dashboardCache: IDashboardCache
) {
    fun MyTeamState.openDepartment(departmentId: DepartmentId?): MyTeamState {
        // departmentId is passed rather than dashboardState.openedDepartmentId, because the
        // receiver still holds the previous id. A null id is passed unchanged to both the mapper
        // and the stored state.
        val modifiedItemsList = myTeamItemsMapper.map(
            departments = dashboardCache.departments,
            supervisors = dashboardCache.supervisors,
            filtersState = filters,
            sortType = sortState.sortType,
            groupType = groupState.groupType,
            openedDepartmentId = departmentId
        )
        // The filters are re-mapped against the new item list, but the active filter values are
        // passed in as they are.
        return copy(
            filters = filtersStateMapper.map(
                filtersState = filters,
                itemsList = modifiedItemsList,
                isSubordinationFilterEnabled = filters.isSubordinationFilterEnabled
            ),
            dashboardState = dashboardState.copy(
                departments = myTeamSorter.sort(
                    modifiedItemsList,
                    sortState.sortType,
                    filters.active.learning
                ),
                openedDepartmentId = departmentId
            ),
            // Opening a department closes the search
            searchState = null
        )
    }
}
