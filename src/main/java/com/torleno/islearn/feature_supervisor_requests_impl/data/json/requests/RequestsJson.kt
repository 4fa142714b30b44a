/*
 * Gson models for the supervisor's requests. Each RequestJson carries its learner as a nested
 * LearnerJson, which RequestListRepository groups by learner id. content_type, status and all
 * three dates may be null, and the start and end dates are read only for trainings.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data.json.requests

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_supervisor_requests_impl.data.json.LearnerJson

/**
 * The supervisor's requests (supervisor/requests), each with its learner.
 */
data class RequestsJson(
    @SerializedName("requests")
    val requests: List<RequestJson>,
)

data class RequestJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("learner")
    val learner: LearnerJson,
    /** "course" or "training". */
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content_type")
    val contentType: String?,
    /** "requested", "approved" or "rejected". */
    @SerializedName("status")
    val status: String?,
    @SerializedName("creation_date")
    val creationDate: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
)
