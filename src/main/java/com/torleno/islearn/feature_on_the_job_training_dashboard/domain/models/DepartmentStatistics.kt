package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Progress
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeCount

/**
 * A department's (or the team's) figures: the average result, what needs attention, its employees
 * and the ids of those the filters keep.
 */
data class DepartmentStatistics(
    val progress: Progress,
    val attentions: Attentions,
    val employeeCount: EmployeeCount,
    val employeeIds: List<EmployeeId>,
) {
    /** The progress of a sum is not meaningful and is left to the caller, as is the first's. */
    operator fun plus(other: DepartmentStatistics) = DepartmentStatistics(
        progress,
        attentions + other.attentions,
        employeeCount + other.employeeCount,
        employeeIds + other.employeeIds,
    )
}
