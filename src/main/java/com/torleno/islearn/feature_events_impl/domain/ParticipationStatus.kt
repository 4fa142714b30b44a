package com.torleno.islearn.feature_events_impl.domain

/**
 * What the user can do about taking part in an event, from their enrollment in it.
 */
enum class ParticipationStatus {
    NOT_ENROLL,
    NEED_TO_REQUEST,
    WAIT_RESPONSE,
    NEED_TO_CONFIRM,
    ENROLL,
    DISABLED,
}
