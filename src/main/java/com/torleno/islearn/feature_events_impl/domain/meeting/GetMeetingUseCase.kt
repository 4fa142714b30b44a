/*
 * Loads the one meeting whose id is fixed at construction, and passes invalidateCache through so
 * callers can bypass the repository's cached copy. It reduces failures to three results.
 */
package com.torleno.islearn.feature_events_impl.domain.meeting

import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.coreutils.exhaustive

class GetMeetingUseCase(
    private val id: EventId,
    private val meetingRepository: IMeetingRepository,
) {
    suspend operator fun invoke(invalidateCache: Boolean): GetMeetingResult {
        return when(val result = meetingRepository.getMeeting(id.value, invalidateCache)) {
            is EventRepoResult.Success -> GetMeetingResult.Success(result.data)
            is EventRepoResult.Error -> when(result.type) {
                // A missing device connection becomes NoConnection and an unreachable server
                // becomes ServerError; Unknown and every feature error collapse into the generic
                // Error.
                EventRepoError.NoConnection -> GetMeetingResult.NoConnection
                EventRepoError.NoConnectionToServer -> GetMeetingResult.ServerError
                EventRepoError.Unknown,
                is EventRepoError.FeatureError -> GetMeetingResult.Error
            }.exhaustive
        }
    }
}
