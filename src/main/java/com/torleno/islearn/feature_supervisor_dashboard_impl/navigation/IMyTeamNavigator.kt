/*
 * Adds chat navigation to the base navigator: create a group chat or add members from employee
 * ids, or open a direct chat.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IBaseNavigator

interface IMyTeamNavigator : IBaseNavigator {

    fun openGroupChatCreation(employeeIds: List<String>)

    fun openGroupChatMemberAddition(employeeIds: List<String>)

    fun openDirectChat(employee: Employee)
}
