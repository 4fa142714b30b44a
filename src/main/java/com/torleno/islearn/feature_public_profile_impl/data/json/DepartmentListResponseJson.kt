/*
 * The Gson shape of a department list reply: one departments array, each entry a DepartmentJson.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json

import com.google.gson.annotations.SerializedName

data class DepartmentListResponseJson(
    @SerializedName("departments")
    val departments: List<DepartmentJson>,
)
