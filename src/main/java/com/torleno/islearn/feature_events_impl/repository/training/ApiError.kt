/*
 * Closed set of failure outcomes, so a when can match them exhaustively: server feature codes,
 * wrapped exceptions, no connection, or an unclassified failure.
 */
package com.torleno.islearn.feature_events_impl.repository.training

sealed class ApiError {

    enum class FeatureErrorCode {
        CATALOG_DISABLED,
        CANNOT_SELF_ENROLL,
        CANNOT_SELF_UNENROLL,
        MEETING_NOT_FOUND,
        CAPACITY_EXCEEDED,
        SESSION_NOT_FOUND,
        TRAINING_NOT_FOUND,
    }

    class ServerError(val code: FeatureErrorCode) : ApiError()
    class ServerDomainError(val ex: Exception) : ApiError()
    class ExceptionOccurred(val ex: Exception) : ApiError()
    object NoConnection : ApiError()
    object Unknown : ApiError()
}
