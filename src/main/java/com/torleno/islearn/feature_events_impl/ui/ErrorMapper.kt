package com.torleno.islearn.feature_events_impl.ui

import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.GetMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.OpenMeetingResult
import com.torleno.islearn.feature_events_impl.domain.webinar.ConfirmWebinarResult

/**
 * Maps event results to string resource ids for user-facing messages. A null result means there is
 * nothing to show.
 */
internal object ErrorMapper {

    fun map(result: OpenMeetingResult): Int? {
        return when (result) {
            is OpenMeetingResult.ServerError -> map(result.error)
            is OpenMeetingResult.ErrorNoConnection -> R.string.no_internet_connection
            is OpenMeetingResult.ErrorUnknown -> R.string.unknown_error
            else -> {
                null
            }
        }
    }

    fun map(errorCode: ServerErrorCodeViewState): Int {
        // The when has no else branch, so a new enum value will not compile until it gets a
        // message here.
        return when (errorCode) {
            ServerErrorCodeViewState.CATALOG_DISABLED -> R.string.event_catalog_disabled
            ServerErrorCodeViewState.CANNOT_SELF_ENROLL -> R.string.event_cannot_self_enroll
            ServerErrorCodeViewState.CANNOT_SELF_UNENROLL -> R.string.event_cannot_self_unenroll
            ServerErrorCodeViewState.MEETING_NOT_FOUND -> R.string.event_meeting_not_found
            ServerErrorCodeViewState.CAPACITY_EXCEEDED -> R.string.event_capacity_exceeded
        }
    }

    /**
     * Every result except these three error cases maps to null.
     */
    fun map(result: GetMeetingResult): Int? {
        return when (result) {
            GetMeetingResult.NoConnection -> R.string.no_internet_connection
            GetMeetingResult.ServerError -> R.string.no_connection_to_server
            GetMeetingResult.Error -> R.string.unknown_error
            else -> {
                null
            }
        }
    }

    /**
     * Only the two error results produce a message; all others map to null.
     */
    fun map(result: ConfirmMeetingResult): Int? {
        return when (result) {
            ConfirmMeetingResult.ErrorNoConnection -> R.string.no_internet_connection
            ConfirmMeetingResult.ErrorUnknown -> R.string.event_meeting_not_found
            else -> {
                null
            }
        }
    }

    fun map(result: ConfirmWebinarResult): Int? {
        return when (result) {
            ConfirmWebinarResult.ErrorNoConnection -> R.string.no_internet_connection
            ConfirmWebinarResult.ErrorUnknown -> R.string.event_meeting_not_found
            else -> {
                null
            }
        }
    }

}
