/*
 * Joins a webinar by reading it again from the repository and going on only when its status is in
 * progress or not started. It then fetches the webinar's link and hands it to
 * OpenWebinarAppUseCase. Any result that is not a success ends the call silently.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult

class JoinToWebinarUseCase(
    private val id: EventId,
    private val repository: IWebinarRepository,
    private val openWebinarAppUseCase: OpenWebinarAppUseCase
) {

    suspend operator fun invoke(link: WebinarLink?) {
        // check status
        val result = repository.getWebinar(id.value, true)
        if (result !is EventRepoResult.Success) return
        val webinar: Event.Webinar = result.data
        // Any other status returns without fetching a link or opening anything.
        when (webinar.progressStatus) {
            ProgressStatus.IN_PROGRESS,
            ProgressStatus.NOT_STARTED -> {
            }
            else -> return
        }

        val result2 = repository.getWebinarLink(id.value)
        if (result2 !is EventRepoResult.Success) return

        openWebinarAppUseCase(result2.data)
    }
}
