/*
 * Gson model of a course, where the JSON "uuid" fills id and the numeric JSON "id" goes to
 * legacyCourseId.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data.json

import com.google.gson.annotations.SerializedName

data class CourseJson(
    @SerializedName("uuid")
    val id: String,
    @SerializedName("id")
    val legacyCourseId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("needConfirmation")
    val needConfirmation: Boolean
)
