/*
 * Confirms the user's participation in one webinar and maps the repository result to a result for
 * the caller. The webinar id is fixed when the factory creates the use case.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoError
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ConfirmWebinarUseCase @AssistedInject constructor(
    @Assisted private val id: EventId,
    private val repository: IWebinarRepository
) {

    suspend fun invoke(): ConfirmWebinarResult {
        return when (val result = repository.confirmWebinarParticipation(id.value)) {
            is EventRepoResult.Success -> ConfirmWebinarResult.Success(result.data)
            is EventRepoResult.Error -> {
                // Only a missing connection gets its own result, and every other error type
                // becomes ErrorUnknown.
                if (result.type == EventRepoError.NoConnection) {
                    ConfirmWebinarResult.ErrorNoConnection
                } else {
                    ConfirmWebinarResult.ErrorUnknown
                }
            }
        }
    }

    /**
     * Dagger supplies the repository, so callers pass only the event id through this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(id: EventId): ConfirmWebinarUseCase
    }
}
