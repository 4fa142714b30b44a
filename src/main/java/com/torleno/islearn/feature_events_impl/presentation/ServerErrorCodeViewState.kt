package com.torleno.islearn.feature_events_impl.presentation

/**
 * Server error codes as seen by the presentation layer.
 */
enum class ServerErrorCodeViewState {
    CATALOG_DISABLED,
    CANNOT_SELF_ENROLL,
    CANNOT_SELF_UNENROLL,
    MEETING_NOT_FOUND,
    CAPACITY_EXCEEDED,
}
