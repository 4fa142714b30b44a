/*
 * Declares the webinar side of the events domain: the join link type, a three-step progress
 * status, the outcomes of loading and confirming a webinar, and the repository whose
 * EventRepoResult replies those outcomes are built from.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult

/**
 * The address that joins a webinar or an online meeting.
 */
@JvmInline
value class WebinarLink(val value: String)

/**
 * Progress runs from not started through in progress to finished.
 */
enum class ProgressStatus {
    NOT_STARTED,
    IN_PROGRESS,
    FINISHED,
}

sealed class GetWebinarResult {
    class Success(val webinar: Event.Webinar) : GetWebinarResult()
    object NoConnection : GetWebinarResult()
    object ServerError : GetWebinarResult()
    object Error : GetWebinarResult()
}

sealed class ConfirmWebinarResult {
    class Success(val webinar: Event.Webinar) : ConfirmWebinarResult()
    object ErrorNoConnection : ConfirmWebinarResult()
    object ErrorUnknown : ConfirmWebinarResult()
}

interface IWebinarRepository {
    suspend fun getWebinar(id: String, invalidateCache: Boolean): EventRepoResult<Event.Webinar>

    /**
     * Fetches the join address separately from the webinar itself.
     */
    suspend fun getWebinarLink(id: String): EventRepoResult<WebinarLink>

    suspend fun confirmWebinarParticipation(id: String): EventRepoResult<Event.Webinar>
}
