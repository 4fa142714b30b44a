package com.torleno.islearn.feature_events_impl.ui.training.presentation.state

import com.torleno.islearn.feature_events_impl.domain.training.MeetingId

/**
 * Every field has a default, so MeetingState() gives a placeholder with canJoin false.
 */
internal data class MeetingState(
    val meetingId: MeetingId = MeetingId(""),
    val date: String = "",
    val location: String = "",
    val status: String = "",
    val canJoin: Boolean = false
)
