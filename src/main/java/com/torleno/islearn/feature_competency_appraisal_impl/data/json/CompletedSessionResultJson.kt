package com.torleno.islearn.feature_competency_appraisal_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * The appraisal sessions an employee has completed, latest first.
 */
data class CompletedSessionResultJson(
    @SerializedName("sessions") val sessions: List<CompletedSessionJson>,
)
