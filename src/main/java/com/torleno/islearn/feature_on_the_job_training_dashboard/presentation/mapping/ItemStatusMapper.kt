/*
 * Builds the status shown on employee and department items. Each status is either a no-result
 * text, or a result percentage with a pluralised count and a colour accent. Both overloads read
 * localized strings through the injected Context. They share one accent rule: exactly 0.0 is
 * negative, exactly MAX_RESULT is positive, and anything else is neutral.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping

import android.content.Context
import com.torleno.islearn.coreutils.extensions.toPercentString
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Progress
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.ColorAccent
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DepartmentItemStatus
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.EmployeeItemStatus
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR
import javax.inject.Inject

class ItemStatusMapper @Inject constructor(
    private val context: Context,
) {
    companion object {
        /**
         * This is the upper bound of a percentage result. It is compared for exact equality, so a
         * value such as 99.999 stays neutral.
         */
        private const val MAX_RESULT = 100.0
    }

    fun map(employee: Employee): EmployeeItemStatus {
        val statistic = employee.statistic
        return when {
            // An employee with zero sessions gets the no-result text, whatever the average holds.
            statistic.sessionCount == 0 ->
                context
                    .getString(TrainingR.string.on_the_job_training_dashboard_status_no_result)
                    .let { EmployeeItemStatus.NoResult(noResultText = it) }

            else -> {
                val result: String
                val sessionsCountText: String
                val colorAccent: ColorAccent
                // When sessions exist but the average is null, a dash is shown instead of a
                // percentage.
                when (val average = statistic.sessionAverageResult) {
                    null -> "–"
                    else -> average.toPercentString()
                }.let { result = it }
                // The count is passed twice: once to pick the plural form and once as the format
                // argument, so a count of 1 picks the singular form and fills in 1.
                context.resources.getQuantityString(
                    TrainingR.plurals.on_the_job_training_dashboard_status_result_sessions,
                    statistic.sessionCount,
                    statistic.sessionCount,
                ).let { sessionsCountText = it }
                // A null average matches neither constant and falls through to NEUTRAL.
                when (statistic.sessionAverageResult) {
                    0.0 -> ColorAccent.NEGATIVE
                    MAX_RESULT -> ColorAccent.POSITIVE
                    else -> ColorAccent.NEUTRAL
                }.let { colorAccent = it }
                EmployeeItemStatus.Sessions(result, sessionsCountText, colorAccent)
            }
        }
    }

    fun map(employeeCount: Int, progress: Progress): DepartmentItemStatus {
        return when (progress) {
            // Empty progress yields the no-result text, whatever employeeCount is.
            Progress.Empty ->
                context
                    .getString(TrainingR.string.on_the_job_training_dashboard_status_no_result)
                    .let { DepartmentItemStatus.NoResult(noResultText = it) }

            is Progress.Fill -> {
                val result: String
                val sessionsCountText: String
                val colorAccent: ColorAccent
                progress.percent.toPercentString().let { result = it }
                // The count here is of employees rather than sessions, but the result still goes
                // into the same-named Sessions status shape.
                context.resources.getQuantityString(
                    TrainingR.plurals.on_the_job_training_dashboard_status_result_employees,
                    employeeCount,
                    employeeCount,
                ).let { sessionsCountText = it }
                when (progress.percent) {
                    0.0 -> ColorAccent.NEGATIVE
                    MAX_RESULT -> ColorAccent.POSITIVE
                    else -> ColorAccent.NEUTRAL
                }.let { colorAccent = it }
                DepartmentItemStatus.Sessions(result, sessionsCountText, colorAccent)
            }
        }
    }

}
