/*
 * Declares where the on-the-job training dashboard can navigate, on top of the base navigator
 * contract. Session routes take a session id, group chat routes take lists of employee ids, and a
 * direct chat takes a whole employee.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo

interface IDashboardNavigator : IBaseNavigator {

    fun openSessionInfo(
        sessionId: String,
        fromScreen: FromScreen,
    )

    fun openSessionCreation(employeeId: String)

    fun openEmployee(
        info: EmployeeInfo,
        fromObservationLists: Boolean,
    )

    fun openOnTheJobTrainingSessionReport(
        sessionId: String,
        checklistName: String,
    )

    fun openGroupChatCreation(employeeIds: List<String>)

    fun openGroupChatMemberAddition(employeeIds: List<String>)

    fun openDirectChat(employee: Employee)
}
