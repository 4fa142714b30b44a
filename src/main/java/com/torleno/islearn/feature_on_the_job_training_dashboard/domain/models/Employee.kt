/*
 * Employee data for the on-the-job training dashboard: it fills in the shared BaseEmployee fields
 * (name, job title, avatar, supervisor and co-supervisor, department, breadcrumbs, subordination
 * type) and adds an EmployeeId and an EmployeeStatistic.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_api.BaseEmployee
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId

data class Employee(
    val id: EmployeeId,
    val statistic: EmployeeStatistic,
    override val name: String,
    override val jobTitle: String?,
    override val avatarUrl: String?,
    override val supervisorId: SupervisorId?,
    override val coSupervisorId: SupervisorId?,
    override val departmentId: DepartmentId,
    override val breadCrumbs: String,
    override val subordinationType: SubordinationType
) : BaseEmployee
