package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

/**
 * Only a finished session has a result, a score out of 100, which may still be missing.
 */
sealed interface TrainingSessionStatus {
    object NotStarted : TrainingSessionStatus
    object InProgress : TrainingSessionStatus
    data class Finished(val result: Double?) : TrainingSessionStatus
}
