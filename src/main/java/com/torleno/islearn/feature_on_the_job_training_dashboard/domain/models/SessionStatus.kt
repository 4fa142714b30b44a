/*
 * The three states a TrainingSession reports through its status field.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

enum class SessionStatus {
    IN_PROGRESS,
    NOT_STARTED,
    FINISHED
}
