/*
 * Loads a meeting by id and confirms the user's participation, returning the meeting in both
 * cases.
 */
package com.torleno.islearn.feature_events_impl.domain.meeting

import com.torleno.islearn.feature_events_impl.domain.Event

interface IMeetingRepository {
    suspend fun getMeeting(id: String, invalidateCache: Boolean): EventRepoResult<Event.Meeting>

    suspend fun confirmMeetingParticipation(id: String): EventRepoResult<Event.Meeting>
}
