/*
 * Prepares the list side of the screen state. Tabs come from DepartmentTabsMapper, and mapLists
 * builds one list per tab, for ALL plus each distinct department id. It takes each tab's scroll
 * position from the previous map by id, so a tab that disappears loses its position and a new one
 * starts at 0.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.list

import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.domain.list.Employee
import com.torleno.islearn.feature_new_employees_impl.ui.list.tabs.DepartmentTab
import javax.inject.Inject

/**
 * The tab mapper is held only so that mapTabs can delegate to it.
 */
internal class ListStatesMapper @Inject constructor(
    private val departmentTabsMapper: DepartmentTabsMapper,
) {

    fun mapTabs(employees: List<Employee>, selected: DepartmentId): List<DepartmentTab> =
        departmentTabsMapper.map(employees, selected)

    /**
     * Each tab's list; a tab keeps the position it was scrolled to.
     */
    fun mapLists(
        employees: List<Employee>,
        previous: Map<DepartmentId, NewEmployeesState.ListState>,
    ): Map<DepartmentId, NewEmployeesState.ListState> =
        (listOf(DepartmentId.ALL) + employees.map { it.department.id }.distinct()).associateWith { id ->
            NewEmployeesState.ListState(
                items = of(employees, id).map(::toItem),
                position = previous[id]?.position ?: 0,
            )
        }

    /**
     * The employees of a department's tab.
     */
    fun of(employees: List<Employee>, id: DepartmentId): List<Employee> =
        if (id == DepartmentId.ALL) employees else employees.filter { it.department.id == id }

    /**
     * Maps one employee to a list row. The job title is the value of the first field typed
     * JobTitle, or null when the employee has no such field.
     */
    private fun toItem(employee: Employee) = NewEmployeeItem(
        id = employee.id,
        name = employee.name,
        jobTitle = employee.fields.find { it.type == UserFieldType.JobTitle }?.value,
        avatarUrl = employee.avatarUrl,
    )
}
