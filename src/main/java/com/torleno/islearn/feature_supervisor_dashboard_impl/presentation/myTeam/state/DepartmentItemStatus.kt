/*
 * Models a department's status as either Empty or a Status carrying completion counts, a percent
 * string, a learning level and one of three color accents.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state

sealed interface DepartmentItemStatus {

    object Empty : DepartmentItemStatus

    data class Status(
        val colorAccent: DepartmentColorAccent,
        val completedPercent: String,
        val completedCount: Int,
        val totalCount: Int,
        val levelOfLearning: Double,
    ) : DepartmentItemStatus

    enum class DepartmentColorAccent {
        POSITIVE,
        NEUTRAL,
        NEGATIVE
    }

}
