/*
 * Gson model for a learner's detail reply, grouping login date, department, custom fields,
 * courses, trainings, both supervisors, leave status and an awards flag.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_api.domain.account.UserLeaveStatusJson

/**
 * All three lists are nullable, so callers must handle null as well as empty, and hasAwards can be
 * true, false or null.
 */
data class LearnerInfoJson(
    @SerializedName("last_login_date") val lastLoginDate: String?,
    @SerializedName("department_name") val departmentName: String,
    @SerializedName("user_fields") val fields: List<UserFieldJson>?,
    @SerializedName("courses") val courses: List<CourseJson>?,
    @SerializedName("trainings") val trainings: List<TrainingsJson>?,
    @SerializedName("supervisor") val supervisor: SupervisorJson?,
    @SerializedName("co_supervisor") val coSupervisor: SupervisorJson?,
    @SerializedName("work_leave_status") val leaveStatus: UserLeaveStatusJson?,
    @SerializedName("has_awards") val hasAwards: Boolean?,
)
