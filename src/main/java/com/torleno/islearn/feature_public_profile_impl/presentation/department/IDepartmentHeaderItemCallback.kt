package com.torleno.islearn.feature_public_profile_impl.presentation.department

import com.torleno.islearn.core_employee.domain.EmployeeId

/**
 * What the department's header row does: its employee list, its place in the org chart, its tabs
 * and its supervisors.
 */
interface IDepartmentHeaderItemCallback {
    fun onOpenEmployeeList()

    fun onOpenOrgChart()

    fun onSelectTab(tab: DepartmentState.Tab)

    fun onOpenSupervisor(supervisorId: EmployeeId)
}
