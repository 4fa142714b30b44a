/*
 * Enumerates the mutually exclusive main-action states, where HIDDEN means no action is offered.
 */
package com.torleno.islearn.feature_events_impl.ui.meeting

enum class MeetingMainActionViewState {

    HIDDEN,

    CAN_CONFIRM,

    CAN_ENROLL,

    CAN_UNENROLL,

    CAN_REVOKE,

    CAN_REQUEST,
}
