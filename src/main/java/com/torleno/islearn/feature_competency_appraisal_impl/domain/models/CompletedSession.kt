/*
 * Holds a finished appraisal session with its id, name and date range.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.domain.models

import org.threeten.bp.ZonedDateTime

/**
 * The internal constructor limits creation to this module.
 */
data class CompletedSession internal constructor(
    val sessionId: SessionId,
    val name: String,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime
)
