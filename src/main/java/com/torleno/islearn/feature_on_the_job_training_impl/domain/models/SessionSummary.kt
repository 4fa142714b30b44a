package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

/**
 * A session with the employee's earlier finished sessions on the same checklist.
 */
internal data class SessionSummary(
    val session: TrainingSession,
    val finishedSessions: List<FinishedTrainingSession>,
)
