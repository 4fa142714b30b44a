/*
 * Describes a training with its sessions and whether it needs confirmation.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings

data class Training(
    val id: TrainingId,
    val title: String,
    val sessions: List<Session>,
    val needConfirmation: Boolean
)
