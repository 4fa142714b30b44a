/*
 * The Gson model of one employee's org chart card, where each property is filled from the JSON key
 * named in its SerializedName. Two nested types hold the employee's department and its user
 * fields.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_api.domain.account.UserLeaveStatusJson

/**
 * An employee's card in the org chart.
 */
data class EmployeeResponseJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("original_avatar_url")
    val originalAvatarUrl: String?,
    @SerializedName("department")
    val department: DepartmentJson?,
    @SerializedName("user_fields")
    val userFields: List<UserFieldJson>,
    @SerializedName("supervisor")
    val supervisor: SupervisorJson?,
    @SerializedName("co_supervisor")
    val coSupervisor: SupervisorJson?,
    @SerializedName("work_leave_status")
    val leaveStatus: UserLeaveStatusJson?,
) {
    /**
     * Unlike the top-level DepartmentJson, this department carries no parent id.
     */
    data class DepartmentJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("color")
        val color: String,
    )

    /**
     * One user field of the employee: its id, a shown name that may be null, its value, and
     * optional icon and group names as plain strings.
     */
    data class UserFieldJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("group")
        val group: String?,
    )
}
