/*
 * A training session with its date span, status, optional result and checklist data.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

import org.threeten.bp.ZonedDateTime

data class TrainingSession(
    val id: SessionId,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val status: SessionStatus,
    val result: Double?,
    val checklist: ChecklistData
)
