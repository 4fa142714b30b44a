package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

/**
 * What needs the supervisor's attention on the on-the-job training dashboard: employees who had
 * no session in the period.
 */
enum class AttentionType {
    NO_RESULT
}
