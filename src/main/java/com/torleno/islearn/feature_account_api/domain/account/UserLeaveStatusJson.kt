/*
 * Gson model of a user's leave status that maps snake_case JSON keys onto properties.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.google.gson.annotations.SerializedName

data class UserLeaveStatusJson(
    @SerializedName("reason")
    val reason: UserLeaveStatusTypeJson?,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("is_visible")
    val isVisible: Boolean
)
