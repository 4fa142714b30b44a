/*
 * A completed session: its start time, reviewer name, feedback, and a result that may be null.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

import org.threeten.bp.ZonedDateTime

internal data class FinishedTrainingSession(
    val id: SessionId,
    val startDate: ZonedDateTime,
    val reviewerName: String,
    val result: Double?,
    val feedback: SessionFeedback
)
