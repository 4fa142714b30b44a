/*
 * Gson model of one completed appraisal session; the start and end dates are kept as unparsed
 * strings.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.data.json

import com.google.gson.annotations.SerializedName

data class CompletedSessionJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
)
