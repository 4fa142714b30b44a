/*
 * Gson model for a meeting enrollment, where each boolean field accepts either a camelCase or a
 * snake_case key through its alternate names.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting.json

import com.google.gson.annotations.SerializedName

data class EnrollmentJson(
    @SerializedName(value = "byRequest", alternate = ["by_request"])
    val byRequest: Boolean,

    @SerializedName(value = "status")
    val status: EnrollmentStatusJson,

    @SerializedName(value = "canUnenroll", alternate = ["can_unenroll"])
    val canUnEnroll: Boolean,
)
