/*
 * Gson models of the dashboard reply: a recursive department tree, the team members and the
 * supervisors. Members and departments refer to supervisors by id through supervisor_id and
 * co_supervisor_id. Members name their department through department_uid. Because Gson fills these
 * through reflection, an absent key can leave even a non-null Kotlin property null.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json

import com.google.gson.annotations.SerializedName

/**
 * on_the_job_training/dashboard: the supervisor's department tree, the team with each member's
 * sessions in the period, and the supervisors to show.
 */
internal class DashboardResponseJson(
    @SerializedName("root_department") val rootDepartment: TreeDepartmentJson,
    @SerializedName("employees") val employees: List<EmployeeJson>,
    @SerializedName("supervisors") val supervisors: List<SupervisorJson>,
    @SerializedName("group_filter_enabled") val groupFilterEnabled: Boolean?,
)

/**
 * child_departments nests this same type, so the tree can be any depth. A leaf may arrive with the
 * list null rather than empty.
 */
internal class TreeDepartmentJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("child_departments") val childDepartments: List<TreeDepartmentJson>?,
    @SerializedName("supervisor_id") val supervisorId: String?,
    @SerializedName("co_supervisor_id") val coSupervisorId: String?,
    @SerializedName("my") val my: Boolean?,
)

/**
 * A team member with the number of sessions in the period and their average result out of 100.
 */
internal class EmployeeJson(
    @SerializedName("uid") val uid: String,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("supervisor_id") val supervisorId: String?,
    @SerializedName("co_supervisor_id") val coSupervisorId: String?,
    @SerializedName("department_uid") val departmentUid: String,
    @SerializedName("subordination_type") val subordinationType: String?,
    @SerializedName("session_count") val sessionCount: Int,
    @SerializedName("session_average_result") val sessionAverageResult: Double?,
)

/**
 * is_messaging_available is nullable, so a reply without the key gives null rather than false.
 */
internal class SupervisorJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("is_messaging_available") val isMessagingAvailable: Boolean?,
)
