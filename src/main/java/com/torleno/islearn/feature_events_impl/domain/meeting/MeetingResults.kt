/*
 * Sealed results of loading a meeting, confirming participation in it, and enrolling in or
 * unenrolling from a catalog event; each keeps a lost connection apart from other failures.
 */
package com.torleno.islearn.feature_events_impl.domain.meeting

import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.presentation.ServerErrorCodeViewState

sealed class GetMeetingResult {
    class Success(val meeting: Event.Meeting) : GetMeetingResult()
    object NoConnection : GetMeetingResult()
    object ServerError : GetMeetingResult()
    object Error : GetMeetingResult()
}

sealed class ConfirmMeetingResult {
    class Success(val meeting: Event.Meeting) : ConfirmMeetingResult()
    object ErrorNoConnection : ConfirmMeetingResult()
    object ErrorUnknown : ConfirmMeetingResult()
}

/**
 * The result of enrolling in or unenrolling from an event of the catalog.
 */
sealed class OpenMeetingResult {
    object Success : OpenMeetingResult()
    object ErrorNoConnection : OpenMeetingResult()
    object ErrorUnknown : OpenMeetingResult()
    /**
     * The only failure that carries a value: the server's error, held as a view state.
     */
    class ServerError(val error: ServerErrorCodeViewState) : OpenMeetingResult()
}
