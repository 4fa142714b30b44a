/*
 * Turns dashboard and learner-session JSON into domain models. asDepartments walks the department
 * tree recursively and places employees into their departments as it goes. It builds breadcrumb
 * paths and counts, per subtree, the employees that the current user supervises. asEmployeeData
 * maps each session and converts status strings into enum values, failing on unknown ones.
 * Subordination types are mapped by the injected gateway mapper, and the user provider supplies
 * the current uid used in the counts.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreutils.extensions.separateBy
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.DashboardResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.EmployeeJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.EmployeeSessionJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.LearnerSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.SupervisorJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json.TreeDepartmentJson
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.ChecklistData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.DashboardData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.EmployeeData
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.EmployeeStatistic
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SessionStatus
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.TrainingSession
import com.torleno.islearn.feature_supervisor_dashboard_api.IGatewayMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

internal class DashboardDataMapper @Inject constructor(
    private val gatewayMapper: IGatewayMapper,
    private val userProvider: IUserProvider
) {
    /**
     * Wraps the single root department in a one-element list. The third argument is true only when
     * the response lists at least one employee, and a null groupFilterEnabled becomes false.
     */
    fun asDepartments(dashboardResponseJson: DashboardResponseJson): DashboardData =
        DashboardData(
            populateWithLearners(
                dashboardResponseJson.rootDepartment,
                dashboardResponseJson.employees,
                ""
            ).let { listOf(it) },
            dashboardResponseJson.supervisors.map { asSupervisor(it) },
            dashboardResponseJson.employees.isNotEmpty(),
            dashboardResponseJson.groupFilterEnabled ?: false
        )

    fun asEmployeeData(json: LearnerSessionsResponseJson): EmployeeData {
        return EmployeeData(
            json.sessions.map { asSession(it) }
        )
    }

    /**
     * Builds one Department and recurses into its children, passing each child the employees still
     * unplaced.
     */
    private fun populateWithLearners(
        departmentJson: TreeDepartmentJson,
        employeeJson: List<EmployeeJson>,
        breadCrumbs: String
    ): Department<Employee> {
        // Splits the employees on whether their departmentUid equals this department's id. The
        // list bound to employees is mapped here, and every child receives the same remainder.
        val (employees, employeeWithoutDepartments) = employeeJson.separateBy {
            it.departmentUid == departmentJson.id
        }
        // The path grows leaf-first. The root "Company" gives "Company", its child "Sales" gives
        // "Sales / Company", and a grandchild "East" gives "East / Sales / Company".
        var departmentName = if (breadCrumbs.isEmpty()) departmentJson.name else "${departmentJson.name} / $breadCrumbs"
        // Employees whose departmentUid matches no department in the tree are never mapped into
        // any Department.
        val departments = departmentJson.childDepartments?.map {
            populateWithLearners(it, employeeWithoutDepartments, departmentName)
        } ?: emptyList()
        // Employees carry the full path including this department, while the Department itself
        // receives only its parent's path.
        val myEmployees = employees.map { asEmployee(it, departmentName) }
        // A null "my" becomes true. The last argument counts direct employees whose supervisor or
        // co-supervisor id equals the current user's uid, plus every child's total. For example,
        // two matches here and child totals of 3 give 5. If the user has no uid, each employee
        // counts as false, so this level contributes 0.
        return Department(
            DepartmentId(departmentJson.id),
            departmentJson.name,
            myEmployees,
            departmentJson.supervisorId?.let { SupervisorId(it) },
            departmentJson.coSupervisorId?.let { SupervisorId(it) },
            departments,
            departmentJson.my ?: true,
            breadCrumbs,
            myEmployees.count { listOf(it.supervisorId?.value, it.coSupervisorId?.value).contains(userProvider.getUser().uid?.value ?: return@count false)} + departments.sumOf { it.subordinatesCount }
        )
    }

    /**
     * A missing avatar URL becomes an empty string, and missing messaging availability becomes
     * true.
     */
    private fun asSupervisor(json: SupervisorJson): Supervisor =
        Supervisor(SupervisorId(json.id), json.name, json.avatarUrl ?: "", json.isMessagingAvailable ?: true)

    private fun asEmployee(json: EmployeeJson, breadCrumbs: String): Employee = Employee(
        json.uid.let { EmployeeId(it) },
        EmployeeStatistic(json.sessionCount, json.sessionAverageResult),
        json.name,
        json.position,
        json.avatarUrl,
        json.supervisorId?.let { SupervisorId(it) },
        json.coSupervisorId?.let { SupervisorId(it) },
        DepartmentId(json.departmentUid),
        breadCrumbs,
        gatewayMapper.asSubordinationType(json.subordinationType)
    )

    /**
     * Both date arguments come from startDate. When parsing yields null, the current time is used
     * instead.
     */
    private fun asSession(json: EmployeeSessionJson) = TrainingSession(
        SessionId(json.sessionId),
        ZonedDateTimeUtils.parseZonedDateTime(json.startDate) ?: ZonedDateTime.now(),
        ZonedDateTimeUtils.parseZonedDateTime(json.startDate) ?: ZonedDateTime.now(),
        asStatus(json.status),
        json.result,
        ChecklistData(ChecklistId(json.checklist.checklistId), json.checklist.name)
    )

    /**
     * Any status other than the three exact lowercase strings throws, and the exception propagates
     * out of asEmployeeData.
     */
    private fun asStatus(status: String): SessionStatus =
        when (status) {
            "not_started" -> SessionStatus.NOT_STARTED
            "in_progress" -> SessionStatus.IN_PROGRESS
            "finished" -> SessionStatus.FINISHED
            else -> throw IllegalStateException()
        }

}
