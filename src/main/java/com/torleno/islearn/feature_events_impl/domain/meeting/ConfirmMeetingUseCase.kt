/*
 * Confirms participation in the one meeting whose id is fixed at construction. It turns the
 * repository outcome into a ConfirmMeetingResult carrying the data on success.
 */
package com.torleno.islearn.feature_events_impl.domain.meeting

import com.torleno.islearn.feature_events_api.EventId

class ConfirmMeetingUseCase(
    private val id: EventId,
    private val repository: IMeetingRepository,
) {
    suspend operator fun invoke(): ConfirmMeetingResult {
        return when (val result = repository.confirmMeetingParticipation(id.value)) {
            is EventRepoResult.Success -> ConfirmMeetingResult.Success(result.data)
            is EventRepoResult.Error -> {
                when (result.type) {
                    // NoConnectionToServer, Unknown and FeatureError all fall to the else branch
                    // and become ErrorUnknown, so callers cannot tell them apart.
                    EventRepoError.NoConnection -> ConfirmMeetingResult.ErrorNoConnection
                    else -> ConfirmMeetingResult.ErrorUnknown
                }
            }
        }
    }
}
