package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation

import com.google.gson.annotations.SerializedName

/**
 * The body of a session created or saved; the duration is in minutes.
 */
internal class CreateSessionRequest(
    @SerializedName("checklist_id") val checklistId: String,
    @SerializedName("worker_id") val workerId: String,
    @SerializedName("reviewer_id") val reviewerId: String,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("duration") val duration: Int?,
)
