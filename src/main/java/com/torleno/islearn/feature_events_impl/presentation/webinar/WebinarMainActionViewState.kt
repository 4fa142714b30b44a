/*
 * Enumerates the single main action a webinar view can offer, or HIDDEN for none.
 */
package com.torleno.islearn.feature_events_impl.presentation.webinar

enum class WebinarMainActionViewState {
    HIDDEN,
    WAIT,
    CAN_CONFIRM,
    CAN_JOIN,
    CAN_REVOKE,
    CAN_REQUEST,
    CAN_ENROLL,
    CAN_UNENROLL
}
