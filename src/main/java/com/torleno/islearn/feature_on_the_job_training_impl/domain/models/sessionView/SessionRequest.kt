package com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView

import org.threeten.bp.ZonedDateTime

/**
 * The result a session's page made (its JSON), kept until the portal has it; [cacheDate] is when
 * it was made.
 */
data class SessionRequest(
    val id: String,
    val request: String,
    val cacheDate: ZonedDateTime,
)
