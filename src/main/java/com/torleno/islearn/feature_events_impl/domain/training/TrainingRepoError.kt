/*
 * Lists the failures a training repository call can report: feature-specific rejections, two kinds
 * of lost connectivity, and a catch-all.
 */
package com.torleno.islearn.feature_events_impl.domain.training

sealed class TrainingRepoError {

    /**
     * A plain class, so two instances with the same type are not equal.
     */
    class FeatureError(val type: FeatureErrorType) : TrainingRepoError()

    object NoConnection : TrainingRepoError()

    object NoConnectionToServer : TrainingRepoError()

    object Unknown : TrainingRepoError()

    enum class FeatureErrorType {
        CATALOG_DISABLED,
        CANNOT_SELF_ENROLL,
        CANNOT_SELF_UNENROLL,
        MEETING_NOT_FOUND,
        CAPACITY_EXCEEDED,
        SESSION_NOT_FOUND,
        TRAINING_NOT_FOUND
    }

}
