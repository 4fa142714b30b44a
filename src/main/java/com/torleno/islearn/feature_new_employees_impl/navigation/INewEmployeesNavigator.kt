/*
 * Navigation actions for opening an employee's public profile or a department.
 */
package com.torleno.islearn.feature_new_employees_impl.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

interface INewEmployeesNavigator : IBaseNavigator {

    fun openPublicProfile(employeeId: String)

    fun openDepartmentInOrgChart(departmentId: String)
}
