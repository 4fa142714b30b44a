/*
 * Lists the four attendance outcomes a training record can carry.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training

enum class TrainingResult {
    NO_RESULT,
    WAITING,
    ATTENDED,
    NOT_ATTENDED
}
