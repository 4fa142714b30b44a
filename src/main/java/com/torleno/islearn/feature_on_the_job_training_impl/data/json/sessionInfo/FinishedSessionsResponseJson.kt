/*
 * Gson model of finished sessions. Each SessionJson names the reviewer only by a string and
 * carries a nullable result plus a feedback object typed as required.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo

import com.google.gson.annotations.SerializedName

/**
 * on_the_job_training/sessions/finished: an employee's finished sessions on one checklist.
 */
internal class FinishedSessionsResponseJson(
    @SerializedName("sessions") val sessions: List<SessionJson>,
) {
    class SessionJson(
        @SerializedName("id") val id: String,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("reviewer_name") val reviewerName: String,
        @SerializedName("result") val result: String?,
        @SerializedName("reviewer_feedback") val reviewerFeedback: FeedbackJson,
    )

    /**
     * Every feedback part is typed as nullable, so any of strong points, development zones or
     * comment may be absent without the object itself being missing.
     */
    class FeedbackJson(
        @SerializedName("strong_points") val strongPoints: String?,
        @SerializedName("development_zones") val developmentZones: String?,
        @SerializedName("comment") val comment: String?,
    )
}
