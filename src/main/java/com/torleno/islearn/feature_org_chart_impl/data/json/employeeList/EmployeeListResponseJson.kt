/*
 * Gson model of one employee list page, in which each employee refers to its department,
 * supervisor and co-supervisor by id instead of embedding them; page_token is nullable.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json.employeeList

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_org_chart_impl.data.json.DepartmentJson
import com.torleno.islearn.feature_org_chart_impl.data.json.SupervisorJson

/**
 * A page of employees; their departments, supervisors and user fields' names come once beside them.
 */
data class EmployeeListResponseJson(
    @SerializedName("employees") val employees: List<EmployeeJson>,
    @SerializedName("user_fields") val userFields: List<UserFieldTranslationJson>,
    @SerializedName("departments") val departments: List<DepartmentJson>,
    @SerializedName("supervisors") val supervisors: List<SupervisorJson>,
    @SerializedName("page_token") val pageToken: String?,
) {
    /**
     * departmentId, supervisorId and coSupervisorId are ids into the page's departments and
     * supervisors lists; each may be null, and so may profileFields, which is distinct from an
     * empty list.
     */
    data class EmployeeJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("department_id") val departmentId: String?,
        @SerializedName("supervisor_id") val supervisorId: String?,
        @SerializedName("co_supervisor_id") val coSupervisorId: String?,
        @SerializedName("profile_fields") val profileFields: List<UserFieldValueJson>?,
    ) {
        /**
         * A field value has no name of its own; its id matches a UserFieldTranslationJson entry
         * that supplies the name.
         */
        data class UserFieldValueJson(
            @SerializedName("id") val id: String,
            @SerializedName("value") val value: String,
            @SerializedName("icon") val icon: String?,
            @SerializedName("group") val group: String?,
        )
    }

    data class UserFieldTranslationJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    )
}
