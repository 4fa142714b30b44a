/*
 * Builds search results in the team list. A learner or department is handed to
 * MyTeamListItemAddDelegate only if its name contains the query, ignoring case. Departments must
 * also meet further conditions on ownership, grouping and dashboard version.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState

import javax.inject.Inject

class QueryConditionsMapper @Inject constructor(
    private val myTeamListItemAddDelegate: MyTeamListItemAddDelegate,
    private val dashboardVersionProvider: IDashboardVersionProvider
) {

    fun tryAddLearner(
        items: MutableList<MyTeamItem>,
        learner: Learner,
        query: String,
        filter: FiltersState.Filter,
        supervisors: List<Supervisor>
    ) {
        // An empty query is contained in every name, so it adds every learner.
        if (isContainsQuery(query) { learner.name }) {
            myTeamListItemAddDelegate.addLearnerItem(items, learner, filter, supervisors, query)
        }
    }

    fun tryAddDepartment(
        items: MutableList<MyTeamItem>,
        department: Department<Learner>,
        query: String,
        groupType: GroupType,
        filter: FiltersState.Filter,
        supervisors: List<Supervisor>
    ) {
        val isGroupByDepartment = groupType == GroupType.BY_DEPARTMENTS
        val isMy = department.isMy
        val isContains = isContainsQuery(query) { department.name }

        // A department is added only when isMy is set, its name matches, grouping is by
        // departments and the dashboard is not V1. The Search type carries the department's
        // breadCrumbs and the query.
        if (isMy && isContains && isGroupByDepartment && !isLegacy()) {
            myTeamListItemAddDelegate.addDepartmentItem(
                items,
                department,
                filter,
                supervisors,
                MyTeamItem.Department.Type.Search(department.breadCrumbs, query)
            )
        }
    }

    /**
     * Both sides are lowercased with lowercase(), which uses the invariant locale, so matching
     * does not change with the device language.
     */
    private fun isContainsQuery(query: String, searchBy: () -> String): Boolean = searchBy()
        .lowercase()
        .contains(query.lowercase())

    private fun isLegacy(): Boolean =
        dashboardVersionProvider.version == IDashboardVersionProvider.DashboardVersion.V1
}
