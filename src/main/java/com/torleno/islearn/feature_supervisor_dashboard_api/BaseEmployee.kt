package com.torleno.islearn.feature_supervisor_dashboard_api

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId

/**
 * What both dashboards know of a team member: the department tree, the filters and the rows read
 * only these.
 */
interface BaseEmployee {
    val name: String
    val jobTitle: String?
    val avatarUrl: String?
    val supervisorId: SupervisorId?
    val coSupervisorId: SupervisorId?
    val departmentId: DepartmentId
    val breadCrumbs: String
    val subordinationType: SubordinationType
}
