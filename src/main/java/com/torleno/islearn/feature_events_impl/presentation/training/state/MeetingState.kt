package com.torleno.islearn.feature_events_impl.presentation.training.state

import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.MeetingId

/**
 * One meeting of a session as its row shows it; number counts the session's meetings from 1.
 */
data class MeetingState(
    val meetingId: MeetingId = MeetingId(""),
    val number: Int = 1,
    val day: String = "",
    val month: String = "",
    val time: String = "",
    val location: String = "",
    val status: Meeting.Status = Meeting.Status.CREATED,
    val canJoin: Boolean = false
)
