package com.torleno.islearn.feature_events_impl.ui.training.adapter

enum class SessionStateDiff {
    /**
     * The session counterpart of MeetingStateDiff, one entry per field.
     */
    EXPANDED, REFRESHING, MAIN_ACTION_BUTTON_STATE, CAPACITY, INSTRUCTOR, CAN_JOIN, LOCATION, DURATION, TITLE, STATUS
}
