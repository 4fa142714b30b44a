package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor

/**
 * The team as the portal gives it: the department tree with its learners, the supervisors named
 * in it, whether anyone is learning at all, and whether the portal groups the team by its whole
 * company tree.
 */
data class DashboardData(
    val departments: List<Department<Learner>>,
    val supervisors: List<Supervisor>,
    val hasEmployees: Boolean,
    val isOverallScore: Boolean,
    val isGlobalGrouping: Boolean = false,
)
