/*
 * Decides which search matches become dashboard rows. An employee qualifies when the query is a
 * case-insensitive substring of its name. A department qualifies only if it also belongs to the
 * user and grouping is by departments. Both methods change the caller's list through the add
 * delegate and return nothing.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.Filter
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor

import javax.inject.Inject

class QueryConditionsMapper @Inject constructor(
    private val myTeamListItemAddDelegate: DashboardItemAddDelegate,
) {

    /**
     * Попытка добавить сотрудника
     *
     * Проверка по запросу ([query])
     * Результат измения в [items]
     */
    fun tryAddLearner(
        items: MutableList<DashboardItem>,
        employee: Employee,
        query: String,
        filter: Filter,
        supervisors: List<Supervisor>
    ) {
        // Runs the substring check against the employee name and passes the query on to the
        // delegate. The delegate's Boolean result is ignored, so callers cannot tell whether a row
        // was added.
        if (::isContainsQuery.invoke(query) { employee.name }) {
            myTeamListItemAddDelegate.addEmployeeItem(items, employee, filter, supervisors, query)
        }
    }

    /**
     * Попытка добавить департамент
     *
     * Проверка по запросу ([query]), текущей группировке ([groupType]) и принадлежности департамента
     * Результат измения в [items]
     */
    fun tryAddDepartment(
        items: MutableList<DashboardItem>,
        department: Department<Employee>,
        query: String,
        groupType: GroupType,
        filter: Filter,
        supervisors: List<Supervisor>
    ) {
        // All three conditions must hold. In learner grouping no department row is added, even
        // when the name matches.
        val isGroupTypeCorrect = groupType == GroupType.BY_DEPARTMENTS
        val isMyDepartment = department.isMy
        val containsQuery = ::isContainsQuery.invoke(query) { department.name }

        if (isMyDepartment && containsQuery && isGroupTypeCorrect) {
            // The Search row type carries the department's breadcrumbs and the query for display.
            myTeamListItemAddDelegate.addDepartmentItem(
                items,
                department,
                filter,
                supervisors,
                DashboardItem.Department.Type.Search(department.breadCrumbs, query)
            )
        }
    }

    /**
     * Both strings are lowercased with Kotlin's locale-independent lowercase(). An empty query
     * matches every name, and "Anna" with the query "an" matches because "anna" contains "an".
     */
    private fun isContainsQuery(query: String, searchBy: () -> String) =
        searchBy().lowercase().contains(query.lowercase())

}
