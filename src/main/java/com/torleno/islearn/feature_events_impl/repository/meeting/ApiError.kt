/*
 * Models API failure kinds as a sealed set, so a when over them can be exhaustive: no connection,
 * wrapped exceptions, a feature-level code, or unknown.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

sealed class ApiError {
    object NoConnection : ApiError()
    class ExceptionOccurred(val ex: java.lang.Exception) : ApiError()
    class ServerDomainError(val ex: java.lang.Exception) : ApiError()
    class FeatureError(val code: FeatureErrorCode): ApiError()
    object Unknown : ApiError()

    enum class FeatureErrorCode {
        CATALOG_DISABLED,
        CANNOT_SELF_ENROLL,
        CANNOT_SELF_UNENROLL,
        MEETING_NOT_FOUND,
        CAPACITY_EXCEEDED
    }
}
