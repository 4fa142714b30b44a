/*
 * Gson model of the filter options: departments is typed non-null, while supervisors,
 * co-supervisors, user fields and leave statuses may each be null, and leave statuses reuse the
 * account API's UserLeaveStatusTypeJson.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_api.domain.account.UserLeaveStatusTypeJson

data class FiltersListResponseJson(
    @SerializedName("supervisors") val supervisors: List<SupervisorJson>?,
    @SerializedName("co_supervisors") val coSupervisors: List<SupervisorJson>?,
    @SerializedName("departments") val departments: List<DepartmentJson>,
    @SerializedName("user_fields") val userFields: List<UserFieldJson>?,
    @SerializedName("leave_statuses") val leaveStatuses: List<UserLeaveStatusTypeJson>?,
) {
    /**
     * Here a field carries a list of values rather than a single value.
     */
    data class UserFieldJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("values") val values: List<String>,
    )
}
