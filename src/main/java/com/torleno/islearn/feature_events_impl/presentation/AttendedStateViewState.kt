/*
 * Attendance outcomes for an event: attended, not attended or missed.
 */
package com.torleno.islearn.feature_events_impl.presentation

enum class AttendedStateViewState {
    ATTENDED,
    NOT_ATTENDED,
    MISSED,
}
