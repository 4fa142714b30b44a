package com.torleno.islearn.feature_awards_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * Pairs the awarded user, read from the "user" key, with their award.
 */
internal data class AwardedEmployeeInfoJson(
    @SerializedName("user")
    val employee: EmployeeJson,
    @SerializedName("award")
    val award: AwardJson
)
