/*
 * The dashboard's row callbacks are split by row kind, so a row's holder can take just the
 * interface for its own row. IDashboardItemCallback joins all five for the screen that handles
 * them. IEmployeeItemCallback and IDepartmentItemCallback both declare
 * onOpenSupervisorConversation with the same signature. A class that implements the joined
 * interface therefore writes one body, and that body serves supervisor taps from employee rows and
 * from department rows alike.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee as DashboardEmployee

/** What the dashboard's rows report; the dashboard's screen takes them all. */
interface IDashboardItemCallback :
    IFiltersItemCallback,
    IAttentionsItemCallback,
    ISortItemCallback,
    IEmployeeItemCallback,
    IDepartmentItemCallback

interface IFiltersItemCallback {
    fun onOpenChecklistFilter()
    fun onOpenPeriodFilter()
    fun onOpenSubordinationFilter()
}

interface IAttentionsItemCallback {
    fun onAttentionTypeSelected(type: AttentionType)
    fun onOpenAttentionsFilter()
}

interface ISortItemCallback {
    fun onOpenSort()
    fun openChatCreationWithFilteredEmployees(employeeIds: List<EmployeeId>)
}

interface IEmployeeItemCallback {
    fun onOpenEmployee(employee: DashboardEmployee, fromObservationLists: Boolean)
    fun onOpenEmployeeConversation(employee: DashboardEmployee)
    fun onOpenSupervisorConversation(supervisor: Supervisor)
    fun onCreateSession(employee: DashboardEmployee)
}

interface IDepartmentItemCallback {
    fun onOpenDepartment(departmentId: DepartmentId, title: String, isSearchResult: Boolean, position: Int)
    fun onOpenSupervisorConversation(supervisor: Supervisor)
    fun onCreateNewGroupChat(department: Department<DashboardEmployee>)
}
