package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

import com.torleno.islearn.feature_supervisor_dashboard_api.BaseEmployee

/**
 * @param id department id.
 * @param name department name.
 * @param employees a list of employees of this department
 * @param supervisorId id of a supervisor
 * @param coSupervisorId id of a co supervisor.
 * @param departments a list of subdepartments
 * @param isMy true if the department is my department
 * @param breadCrumbs is a string path to this department
 * @param subordinatesCount is the number of subordinates in this department
 * */
data class Department<T : BaseEmployee>(
    val id: DepartmentId,
    val name: String,
    val employees: List<T>,
    val supervisorId: SupervisorId?,
    val coSupervisorId: SupervisorId?,
    val departments: List<Department<T>>,
    val isMy: Boolean,
    val breadCrumbs: String,
    val subordinatesCount: Int
)
