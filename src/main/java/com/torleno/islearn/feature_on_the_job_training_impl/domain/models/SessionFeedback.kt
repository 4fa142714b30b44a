package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

/**
 * What the reviewer wrote about a finished session; each part may be missing.
 */
internal data class SessionFeedback(
    val strongPoints: String?,
    val developmentZones: String?,
    val comment: String?,
)
