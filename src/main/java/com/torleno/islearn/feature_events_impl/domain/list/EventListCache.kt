/*
 * Keeps the latest meetings-and-webinars list in a shared flow that replays it to each new
 * collector; update publishes a list and clear drops the stored one.
 */
package com.torleno.islearn.feature_events_impl.domain.list

import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The last list of the user's meetings and webinars, for the events tab.
 */
@FeatureScope
class EventListCache @Inject constructor() {

    private val mEventListCache = MutableSharedFlow<EventList.Events>(replay = 1)

    fun getData(): Flow<EventList.Events> = mEventListCache.asSharedFlow()

    suspend fun update(events: EventList.Events) {
        mEventListCache.emit(events)
    }

    fun clear() {
        // After this, new collectors get nothing until the next update.
        mEventListCache.resetReplayCache()
    }
}
