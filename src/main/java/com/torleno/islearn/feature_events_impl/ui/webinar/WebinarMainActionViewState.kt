/*
 * Enumerates the webinar main action's possible states, from HIDDEN through enrollment choices.
 */
package com.torleno.islearn.feature_events_impl.ui.webinar

enum class WebinarMainActionViewState {
    HIDDEN,
    WAIT,
    CAN_CONFIRM,
    CAN_JOIN,
    CAN_REVOKE,
    CAN_REQUEST,
    CAN_ENROLL,
    CAN_UNENROLL,
}
