package com.torleno.islearn.feature_events_impl.domain

/**
 * Whether the user attended an event once their participation was confirmed.
 */
enum class AttendedState {
    ATTENDED,
    MISSED,
    NOT_ATTENDED,
}
