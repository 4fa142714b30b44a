package com.torleno.islearn.feature_remark.data.json

import com.google.gson.annotations.SerializedName

/**
 * One enrollment in a test; the durations are in minutes, given by the test's type.
 */
internal data class RemarkTestJson(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: RemarkTestTypeJson,
    @SerializedName("status") val status: RemarkTestStatusJson,
    @SerializedName("min_duration") val minDuration: Int?,
    @SerializedName("max_duration") val maxDuration: Int?,
    @SerializedName("time_limit") val timeLimit: Int?,
    @SerializedName("questions_count") val questionsCount: Int,
)
