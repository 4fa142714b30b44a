package com.torleno.islearn.feature_public_profile_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * A department as the org chart's lists give it, with its parent's id.
 */
data class DepartmentJson(
    @SerializedName("id")
    val departmentId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("parent_id")
    val parentId: String?,
)
