/*
 * Builds the department tab row from the loaded employees. It starts with an all-employees tab
 * that counts everyone, then adds one tab per department with its member count, and marks a tab
 * selected when its id matches the selected one.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.list

import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.domain.list.Employee
import com.torleno.islearn.feature_new_employees_impl.ui.list.tabs.DepartmentTab
import javax.inject.Inject

internal class DepartmentTabsMapper @Inject constructor() {

    /**
     * Every department first, then each department in the order its first new employee comes.
     */
    fun map(employees: List<Employee>, selected: DepartmentId): List<DepartmentTab> {
        // With no employees, only the all tab is returned, with a count of 0 and selected only if
        // ALL is the selected id.
        val departments = employees.groupBy { it.department }
        return listOf(DepartmentTab.all(employees.size, selected == DepartmentId.ALL)) +
            departments.map { (department, members) ->
                DepartmentTab.of(department, members.size, selected == department.id)
            }
    }
}
