/*
 * Narrows a team's visible departments and employees to those matching a subordination filter. For
 * ALL, filter passes the items through untouched. Otherwise it keeps the employees whose own
 * subordination type matches, and the departments whose subtree holds at least one matching
 * employee; both checks rest on the public type check.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase

import com.torleno.islearn.feature_supervisor_dashboard_api.BaseEmployee
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor

class ItemsSubordinationFilter<T : BaseEmployee> {
    fun filter(
        myTeamVisibleItems: VisibleItems<T>,
        supervisors: List<Supervisor>,
        subordinationTypeFilter: SubordinationTypeFilter,
    ): VisibleItems<T> {
        // With ALL the very same VisibleItems instance comes back, not a new one.
        var result: VisibleItems<T> = myTeamVisibleItems
        when (subordinationTypeFilter) {
            SubordinationTypeFilter.ALL -> {}
            else -> {
                // A department survives when any employee at any depth beneath it matches, and it
                // is kept whole, with its contents not pruned to the matching employees.
                val departments: List<Department<T>> =
                    result.departments.filter { department: Department<T> ->
                        isVisibleWithFilter(department, supervisors, subordinationTypeFilter)
                    }
                val employees: List<T> = result.employees.filter { employee: BaseEmployee ->
                    isVisibleWithFilter(employee.subordinationType, subordinationTypeFilter)
                }
                result = VisibleItems(departments, employees)
            }
        }
        return result
    }

    fun isVisibleWithFilter(
        subordinationType: SubordinationType,
        subordinationTypeFilter: SubordinationTypeFilter,
    ): Boolean {
        // LINEAR_AND_FUNCTIONAL satisfies both the LINEAR and the FUNCTIONAL filter, so such an
        // employee is kept under either; a FUNCTIONAL employee, for example, is dropped by LINEAR
        // but kept by FUNCTIONAL.
        return when (subordinationTypeFilter) {
            SubordinationTypeFilter.ALL -> true
            SubordinationTypeFilter.LINEAR -> {
                subordinationType == SubordinationType.LINEAR ||
                        subordinationType == SubordinationType.LINEAR_AND_FUNCTIONAL
            }
            SubordinationTypeFilter.FUNCTIONAL -> {
                subordinationType == SubordinationType.FUNCTIONAL ||
                        subordinationType == SubordinationType.LINEAR_AND_FUNCTIONAL
            }
        }
    }

    /**
     * Depth-first search: direct employees are checked before sub-departments, and the first match
     * returns true at once; a department with no employees and no sub-departments yields false, as
     * does a subtree where nothing matches.
     */
    private fun isVisibleWithFilter(
        department: Department<out T>,
        supervisors: List<Supervisor>,
        subordinationTypeFilter: SubordinationTypeFilter,
    ): Boolean {
        if (department.employees.isNotEmpty()) {
            for (employee: BaseEmployee in department.employees) {
                if (isVisibleWithFilter(employee.subordinationType, subordinationTypeFilter)) return true
            }
        }
        if (department.departments.isNotEmpty()) {
            for (subDepartment: Department<out T> in department.departments) {
                if (isVisibleWithFilter(subDepartment, supervisors, subordinationTypeFilter)) return true
            }
            return false
        }
        return false
    }
}
