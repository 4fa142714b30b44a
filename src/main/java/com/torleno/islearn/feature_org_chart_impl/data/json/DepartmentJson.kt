/*
 * Gson model of a department, mapped from snake_case keys; only parent_id may be null.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json

import com.google.gson.annotations.SerializedName

data class DepartmentJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("color") val color: String,
    @SerializedName("parent_id") val parentId: String?,
)
