/*
 * Gson maps the reply's "enrollments" array onto list.
 */
package com.torleno.islearn.feature_remark.data.json

import com.google.gson.annotations.SerializedName

internal data class RemarkTestsListJson(
    @SerializedName("enrollments") val list: List<RemarkTestJson>,
)
