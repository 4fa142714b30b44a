/*
 * Enumerates three view states for attendance: ATTENDED, NOT_ATTENDED and MISSED.
 */
package com.torleno.islearn.feature_events_impl.ui

enum class AttendedStateViewState {
    ATTENDED,
    NOT_ATTENDED,
    MISSED
}
