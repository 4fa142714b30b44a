package com.torleno.islearn.feature_supervisor_dashboard_api

import java.io.Serializable

/**
 * The learner a dashboard opens: the learner card, the course and training sheets and the learning
 * track take it as their argument.
 */
data class EmployeeInfo(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val jobTitle: String?,
) : Serializable {
    companion object {
        fun default() = EmployeeInfo(id = "", name = "", avatarUrl = null, jobTitle = null)
    }
}
