/*
 * Gson models of a learner's session list. Each session carries its id, start date and status as
 * raw strings, an optional result, and the checklist it belongs to.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.json

import com.google.gson.annotations.SerializedName

/**
 * on_the_job_training/dashboard/learner/{id}/sessions: a learner's sessions.
 */
internal class LearnerSessionsResponseJson(
    @SerializedName("sessions") val sessions: List<EmployeeSessionJson>,
)

/**
 * start_date and status stay unparsed strings here, so turning them into dates and states happens
 * outside these models.
 */
internal class EmployeeSessionJson(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("status") val status: String,
    @SerializedName("result") val result: Double?,
    @SerializedName("checklist") val checklist: ChecklistJson,
) {
    class ChecklistJson(
        @SerializedName("checklist_id") val checklistId: String,
        @SerializedName("name") val name: String,
    )
}
