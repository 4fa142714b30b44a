/*
 * Computes progress, attention and head-count totals for a tree of departments and their
 * employees. calculate walks the tree through calculateProgressWithoutFilter. That method recurses
 * into child departments first, then filters this level's employees with the injected
 * EmployeeStatisticsFilter and adds the child totals to its own. Progress through the recursion is
 * a running sum of session average results. Only calculate divides that sum by the number of
 * employees with results to get a mean.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Attentions
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.DepartmentStatistics
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Progress
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeCount
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import javax.inject.Inject

class StatisticsCalculator @Inject constructor(
    private val learnerFilter: EmployeeStatisticsFilter<Employee, AttentionType, Attentions>
) {

    fun calculate(
        departments: List<Department<Employee>>,
        employees: List<Employee>,
        isAttentionsEmployeeCount: Boolean,
        selectedAttentionTypes: List<AttentionType>,
        subordinationType: SubordinationTypeFilter
    ): DepartmentStatistics {
        val departmentStatistics = calculateProgressWithoutFilter(
            departments,
            employees,
            isAttentionsEmployeeCount,
            selectedAttentionTypes,
            subordinationType
        )
        // Turns the summed score into a mean. Example: averages 0.8 and 0.6 from two employees
        // with results give 1.4 / 2 = 0.7. With no scores and no employees with results, 0.0 / 0
        // is NaN, and progress becomes Empty.
        val divResult = departmentStatistics.progress.percent / departmentStatistics.employeeCount.withResult
        val progress = departmentStatistics.copy(
            progress = if (!divResult.isNaN()) {
                Progress.Fill(
                    divResult
                )
            } else {
                Progress.Empty
            }
        )
        return progress
    }

    private fun calculateProgressWithoutFilter(
        departments: List<Department<Employee>>,
        employees: List<Employee>,
        isAttentionsEmployeeCount: Boolean,
        selectedAttentionTypes: List<AttentionType>,
        subordinationType: SubordinationTypeFilter
    ): DepartmentStatistics {
        val myTeamIds = mutableListOf<EmployeeId>()
        // Children are computed with the same filters and mode, so every level of the tree is
        // filtered alike.
        val childStatistics = departments
            .map { department ->
                calculateProgressWithoutFilter(
                    department.departments,
                    department.employees,
                    isAttentionsEmployeeCount,
                    selectedAttentionTypes,
                    subordinationType
                )
            }

        var myDepartmentWithProgress = 0
        var myAttentions = 0
        var myCompletedScore = 0.0
        val departmentStatistics = learnerFilter.filter(
            employees,
            selectedAttentionTypes,
            subordinationType
        ) { Attentions(it.calculateAttention(isAttentionsEmployeeCount)) }
        departmentStatistics.forEach { employee ->
            if (employee.statistic.sessionCount > 0 && (employee.statistic.sessionAverageResult != null)) {
                myDepartmentWithProgress += 1
            }
            myTeamIds += employee.id
            myAttentions += employee.calculateAttention(isAttentionsEmployeeCount)
            myCompletedScore += employee.statistic.sessionAverageResult ?: 0.0
        }

        // Child progress here holds a raw sum, not a mean, so sums can be added across levels.
        val childCompletedScore = childStatistics.sumOf { child -> child.progress.percent }
        val completedScore = myCompletedScore + childCompletedScore
        // The first count is all employees at this level before filtering. The second and third
        // count those passing the filter and those with progress. Progress is left Empty because
        // it is replaced below.
        val result = DepartmentStatistics(
            Progress.Empty,
            Attentions(myAttentions),
            EmployeeCount(
                employees.size,
                myTeamIds.size,
                myDepartmentWithProgress
            ),
            myTeamIds
        )
        val myTotalProgressStatistics = childStatistics.fold(
            result
        ) { acc, depStatistics ->
            acc + depStatistics
        }

        return myTotalProgressStatistics.copy(
            progress = if (completedScore.isNaN()) Progress.Empty else Progress.Fill(
                completedScore
            )
        )
    }

    private fun Employee.calculateAttention(isAttentionsEmployeeCount: Boolean): Int {
        return if (isAttentionsEmployeeCount) {
            // In count mode, an employee with no sessions adds one attention and any other
            // employee adds none. Otherwise attention equals the session count, so 3 sessions give
            // 3.
            if (statistic.sessionCount == 0) 1 else 0
        } else {
            statistic.sessionCount
        }
    }
}
