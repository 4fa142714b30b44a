/*
 * Walks a department tree once, depth first, filling one shared pair of lists that findItems wraps
 * in VisibleItems. With no opened department it collects the top-most visible departments plus the
 * employees of the hidden departments above them. With an opened department it collects that
 * department's direct employees, the nearest visible departments below it, and the employees of
 * the hidden departments in between.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase

import com.torleno.islearn.feature_supervisor_dashboard_api.BaseEmployee
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.IGlobalGroupingFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId

/**
 * Collects the visible departments and employees of a Department<T> tree;
 * which departments count as visible depends on the global grouping feature toggle.
 */
class VisibleItemSearcher<T : BaseEmployee>(
    private val globalGroupingFeatureToggle: IGlobalGroupingFeatureToggle,
) {
    fun findItems(openedDepartmentId: DepartmentId?, department: Department<T>): VisibleItems<T> {
        val departments = mutableListOf<Department<T>>()
        val employees = mutableListOf<T>()
        findVisible(department, false, departments, employees, openedDepartmentId)
        return VisibleItems(departments, employees)
    }

    /**
     * Collects department hierarchy for given department
     * and the folder where employees are displayed
     */
    private fun findVisible(
        department: Department<T>,
        found: Boolean,
        departments: MutableList<Department<T>>,
        employees: MutableList<T>,
        openedDepartmentId: DepartmentId?,
    ) {
        var isFound: Boolean = found
        // The toggle is queried at each node; with it on, a department shows only if it has
        // subordinates and at least one direct employee.
        val departmentIsVisible = if (globalGroupingFeatureToggle.isEnabled()) {
            department.subordinatesCount > 0 && department.employees.isNotEmpty()
        } else {
            department.isMy
        }
        if (departmentIsVisible) {
            when {
                // Once inside the opened department, or when nothing is opened, a visible
                // department is listed as a unit, and its subtree is not entered.
                isFound -> {
                    departments.add(department)
                }
                openedDepartmentId == null -> {
                    departments.add(department)
                }
                openedDepartmentId == department.id -> {
                    isFound = true
                    employees.addAll(department.employees)
                    department.departments.forEach {
                        findVisible(it, isFound, departments, employees, openedDepartmentId)
                    }
                }
                else -> department.departments.forEach {
                    findVisible(it, isFound, departments, employees, openedDepartmentId)
                }
            }
        } else {
            // Hidden departments are flattened: their employees go straight into the list, and
            // their children are still searched. found is only true below a matched opened id, so
            // the first clause reduces to "nothing opened".
            if (openedDepartmentId == null && !found || openedDepartmentId != null && isFound) {
                employees.addAll(department.employees)
            }
            department.departments.forEach {
                findVisible(it, isFound, departments, employees, openedDepartmentId)
            }
        }
    }
}
