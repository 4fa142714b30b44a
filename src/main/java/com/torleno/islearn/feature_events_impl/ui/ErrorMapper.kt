/*
 * Turns event operation results and server error codes into string resource ids for error
 * messages. The overloads for opening a meeting, loading a meeting and confirming return null when
 * the result needs no message, while the webinar load mapper always returns an id. Server errors
 * inside an open result go through the error code overload.
 */
package com.torleno.islearn.feature_events_impl.ui

import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.presentation.ServerErrorCodeViewState
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.GetMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.OpenMeetingResult
import com.torleno.islearn.feature_events_impl.domain.webinar.ConfirmWebinarResult
import com.torleno.islearn.feature_events_impl.domain.webinar.GetWebinarResult

internal object ErrorMapper {

    fun map(result: OpenMeetingResult): Int? {
        return when (result) {
            is OpenMeetingResult.ServerError -> map(result.error)
            is OpenMeetingResult.ErrorNoConnection -> CoreResR.string.no_internet_connection
            is OpenMeetingResult.ErrorUnknown -> CoreResR.string.unknown_error
            else -> {
                null
            }
        }
    }

    fun map(errorCode: ServerErrorCodeViewState): Int {
        // This when has no else branch, so adding an enum constant fails compilation until it is
        // mapped here.
        return when (errorCode) {
            ServerErrorCodeViewState.CATALOG_DISABLED -> R.string.event_catalog_disabled
            ServerErrorCodeViewState.CANNOT_SELF_ENROLL -> R.string.event_cannot_self_enroll
            ServerErrorCodeViewState.CANNOT_SELF_UNENROLL -> R.string.event_cannot_self_unenroll
            ServerErrorCodeViewState.MEETING_NOT_FOUND -> R.string.event_meeting_not_found
            ServerErrorCodeViewState.CAPACITY_EXCEEDED -> R.string.event_capacity_exceeded
        }
    }

    fun map(result: GetMeetingResult): Int? {
        return when (result) {
            GetMeetingResult.NoConnection -> CoreResR.string.no_internet_connection
            // A server error on load maps to the no-connection-to-server message, not to a
            // code-specific one.
            GetMeetingResult.ServerError -> CoreResR.string.no_connection_to_server
            GetMeetingResult.Error -> CoreResR.string.unknown_error
            else -> {
                null
            }
        }
    }

    /**
     * A webinar that could not be loaded; success has no message, so it is not expected here.
     */
    fun mapError(result: GetWebinarResult): Int = when (result) {
        GetWebinarResult.NoConnection -> CoreResR.string.no_internet_connection
        GetWebinarResult.ServerError -> CoreResR.string.no_connection_to_server
        else -> CoreResR.string.unknown_error
    }

    fun map(result: ConfirmMeetingResult): Int? {
        return when (result) {
            ConfirmMeetingResult.ErrorNoConnection -> CoreResR.string.no_internet_connection
            // An unknown confirm error is shown as the meeting-not-found message.
            ConfirmMeetingResult.ErrorUnknown -> R.string.event_meeting_not_found
            else -> {
                null
            }
        }
    }

    fun map(result: ConfirmWebinarResult): Int? {
        return when (result) {
            ConfirmWebinarResult.ErrorNoConnection -> CoreResR.string.no_internet_connection
            // The webinar confirm mapper also uses the meeting-not-found string for unknown
            // errors.
            ConfirmWebinarResult.ErrorUnknown -> R.string.event_meeting_not_found
            else -> {
                null
            }
        }
    }

}
