/*
 * Gson body of an employee list request; every filter list, the query, page_token and
 * has_sub_departments are nullable, and page_size is the only required value.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json.employeeList

import com.google.gson.annotations.SerializedName

data class EmployeeListRequestJson(
    @SerializedName("department_ids") val departmentIds: List<String>?,
    @SerializedName("supervisor_ids") val supervisorIds: List<String>?,
    @SerializedName("co_supervisor_ids") val coSupervisorIds: List<String>?,
    @SerializedName("query") val query: String?,
    @SerializedName("user_fields") val userFields: List<UserFieldJson>?,
    @SerializedName("page_size") val pageSize: Int,
    @SerializedName("page_token") val pageToken: String?,
    @SerializedName("has_sub_departments") val hasSubDepartments: Boolean?,
    @SerializedName("leave_statuses") val leaveStatuses: List<String>?,
) {
    /**
     * A user field filter pairs a key with a list of values, whereas the response models identify
     * fields by id.
     */
    data class UserFieldJson(
        @SerializedName("key") val key: String,
        @SerializedName("values") val values: List<String>,
    )
}
