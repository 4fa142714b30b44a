/*
 * Loads one webinar, whose id is fixed when the factory creates the use case, and maps the
 * repository's outcome to success or one of three error results.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.coreutils.getExhaustive
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoError
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GetWebinarUseCase @AssistedInject constructor(
    @Assisted private val id: EventId,
    private val repository: IWebinarRepository
) {

    /**
     * invalidateCache is passed unchanged to repository.getWebinar together with the raw id value.
     */
    suspend operator fun invoke(invalidateCache: Boolean): GetWebinarResult {
        return when (val getWebinarResult = repository.getWebinar(id.value, invalidateCache)) {
            is EventRepoResult.Success -> GetWebinarResult.Success(getWebinarResult.data)
            is EventRepoResult.Error -> {
                // Unlike in ConfirmWebinarUseCase, a failure to reach the server gets its own
                // ServerError result, while Unknown and any FeatureError both become the generic
                // Error.
                when (getWebinarResult.type) {
                    EventRepoError.NoConnection -> GetWebinarResult.NoConnection
                    EventRepoError.NoConnectionToServer -> GetWebinarResult.ServerError
                    EventRepoError.Unknown, is EventRepoError.FeatureError -> GetWebinarResult.Error
                }.getExhaustive()
            }
        }
    }


    /**
     * The id is given here, and Dagger injects the repository.
     */
    @AssistedFactory
    interface Factory {
        fun create(id: EventId): GetWebinarUseCase
    }
}
