/*
 * Keeps the latest trainings list in memory for the feature scope and shares it as a flow, with
 * update pushing a new list and clear dropping the stored one.
 */
package com.torleno.islearn.feature_events_impl.domain.training

import com.torleno.islearn.feature_events_impl.domain.list.EventList
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@FeatureScope
class TrainingListCache @Inject constructor() {

    /**
     * replay = 1 hands each new collector the most recent list, and collectors wait until the
     * first update if none exists yet.
     */
    private val mEventListCache = MutableSharedFlow<EventList.Trainings>(replay = 1)

    fun getData(): Flow<EventList.Trainings> = mEventListCache.asSharedFlow()

    suspend fun update(trainings: EventList.Trainings) {
        mEventListCache.emit(trainings)
    }

    fun clear() {
        // Only the replayed value is dropped, so collectors that already received a list keep it.
        mEventListCache.resetReplayCache()
    }

}
