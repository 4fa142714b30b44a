/*
 * Names each MeetingState field that a payload can ask to rebind on its own.
 */
package com.torleno.islearn.feature_events_impl.ui.training.adapter

enum class MeetingStateDiff {
    DAY, MONTH, NUMBER, TIME, LOCATION, STATUS, IS_ONLINE
}
