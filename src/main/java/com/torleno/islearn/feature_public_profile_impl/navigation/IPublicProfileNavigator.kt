/*
 * Declares the navigation actions the public profile feature can request: reports, personal info,
 * awards, direct chat, and an org chart list or diagram for a department. Implementations perform
 * the routing.
 */
package com.torleno.islearn.feature_public_profile_impl.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IBaseNavigator

interface IPublicProfileNavigator : IBaseNavigator {
    fun openSendReport()

    fun openPersonalInfo(isEditMode: Boolean)

    fun openAward(awardId: String, employeeId: String, aboutEmployee: Boolean)
    fun openDirectChat(employee: Employee)
    /**
     * The department id, its child department ids and the include flag are passed through as
     * given, and the interface sets no rule tying them together.
     */
    fun openOrgChartList(
        departmentId: String,
        childDepartmentIds: List<String>,
        includeChildDepartments: Boolean,
    )

    fun openOrgChartDiagram(departmentId: String)
}
