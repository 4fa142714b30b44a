package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.ChecklistId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import org.threeten.bp.ZonedDateTime

/**
 * The team as loaded: its department tree (one root), the supervisors, whether it has anyone and
 * whether the portal groups by the whole company tree.
 */
data class DashboardData(
    val departments: List<Department<Employee>>,
    val supervisors: List<Supervisor>,
    val hasEmployees: Boolean,
    val isGlobalGrouping: Boolean,
)

/** An employee's sessions in the period: how many, and their average result (none if unknown). */
data class EmployeeStatistic(
    val sessionCount: Int,
    val sessionAverageResult: Double?,
)

data class ChecklistData(
    val id: ChecklistId,
    val name: String,
)

/** A learner's sessions. */
data class EmployeeData(
    val sessions: List<TrainingSession>,
)

/** What the dashboard is loaded for: the period and the checklist (all when null). */
data class FilterParam(
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val checklistId: ChecklistId?,
)
