/*
 * Gson model of a response carrying a non-null list of departments.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json

import com.google.gson.annotations.SerializedName

data class DepartmentListResponseJson(
    @SerializedName("departments") val departments: List<DepartmentJson>,
)
