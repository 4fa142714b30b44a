package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

import org.threeten.bp.ZonedDateTime

/**
 * A session of the current user, as the reviewer who conducts it or as the employee reviewed.
 * createdAt is its start, updatedAt its end.
 */
internal data class TrainingSession(
    val id: SessionId,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    val status: TrainingSessionStatus,
    val checklist: Checklist,
    val employee: Employee,
    val reviewer: Employee,
    val isCurrentUserReviewer: Boolean,
    val isCurrentUserEmployee: Boolean,
)
