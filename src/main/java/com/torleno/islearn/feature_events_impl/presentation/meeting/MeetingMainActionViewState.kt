/*
 * Enumerates which single main action, if any, the meeting screen offers.
 */
package com.torleno.islearn.feature_events_impl.presentation.meeting

enum class MeetingMainActionViewState {
    HIDDEN,
    CAN_CONFIRM,
    CAN_ENROLL,
    CAN_UNENROLL,
    CAN_REVOKE,
    CAN_REQUEST
}
