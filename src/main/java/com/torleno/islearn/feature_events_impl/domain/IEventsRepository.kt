package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult

/**
 * The user's meetings and webinars of the older events API.
 */
interface IEventsRepository {
    fun clear()

    suspend fun loadEnrolledToCache()

    suspend fun refreshEnrolled(): EventRepoResult<Unit>
}
