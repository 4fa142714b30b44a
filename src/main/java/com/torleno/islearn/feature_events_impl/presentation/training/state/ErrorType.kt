/*
 * Lists the failures the training state can report: enrollment rules, missing records, capacity,
 * unknown causes, lost connections.
 */
package com.torleno.islearn.feature_events_impl.presentation.training.state

enum class ErrorType {
    CATALOG_DISABLED,
    CANNOT_SELF_ENROLL,
    CANNOT_SELF_UNENROLL,
    MEETING_NOT_FOUND,
    CAPACITY_EXCEEDED,
    SESSION_NOT_FOUND,
    TRAINING_NOT_FOUND,
    UNKNOWN,
    NO_CONNECTION,
    NO_CONNECTION_TO_SERVER
}
