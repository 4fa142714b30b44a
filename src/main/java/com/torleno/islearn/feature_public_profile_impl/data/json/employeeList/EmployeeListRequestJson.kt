/*
 * The request body for one page of the employee list. It holds optional filters by department,
 * supervisor, co-supervisor, search text and profile field values, plus a page size and a page
 * token.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.employeeList

import com.google.gson.annotations.SerializedName

/**
 * The filter of an employee list page; Gson leaves the null filters out.
 */
data class EmployeeListRequestJson(
    @SerializedName("department_ids")
    val departmentIds: List<String>?,
    @SerializedName("supervisor_ids")
    val supervisorIds: List<String>?,
    @SerializedName("co_supervisor_ids")
    val coSupervisorIds: List<String>?,
    @SerializedName("search_string")
    val query: String?,
    @SerializedName("profile_fields")
    val profileFields: List<UserFieldJson>?,
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("page_token")
    val pageToken: String?,
    @SerializedName("include_child_departments")
    val includeChildDepartments: Boolean?,
) {
    /**
     * A profile field filter: a field id with a list of values.
     */
    data class UserFieldJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("value")
        val value: List<String>,
    )
}
