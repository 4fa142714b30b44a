/*
 * Gson model of a single employee in which the department and both supervisors arrive as nested
 * objects rather than ids; avatar_url and original_avatar_url are separate nullable URLs.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json

import com.google.gson.annotations.SerializedName

data class EmployeeResponseJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("original_avatar_url") val originalAvatarUrl: String?,
    @SerializedName("department") val department: DepartmentJson?,
    @SerializedName("user_fields") val userFields: List<UserFieldJson>,
    @SerializedName("supervisor") val supervisor: SupervisorJson?,
    @SerializedName("co_supervisor") val coSupervisor: SupervisorJson?,
) {
    /**
     * Each user field carries a required value, while its name, icon and group may be null.
     */
    data class UserFieldJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: String,
        @SerializedName("icon") val icon: String?,
        @SerializedName("group") val group: String?,
    )
}
