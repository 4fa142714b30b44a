/*
 * Holds the current open-meeting filter set in a BehaviorSubject that starts empty. getFilters
 * reads its latest value synchronously, and getFiltersFlow exposes it as a coroutine Flow. update
 * and unselectAll push a new value to every collector.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.filter

import com.torleno.islearn.feature_events_api.filters.ICatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_events_api.filters.OpenMeetingFilters

import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class CatalogTrainingsFiltersProvider: ICatalogTrainingsFiltersProvider {

    private val mFiltersSubject: BehaviorSubject<OpenMeetingFilters> =
            BehaviorSubject.createDefault(OpenMeetingFilters.empty())

    override fun getFilters(): OpenMeetingFilters = mFiltersSubject.value ?: OpenMeetingFilters.empty()

    /**
     * Because the subject replays its latest value, each new collector first receives the current
     * filters and then every later update.
     */
    override fun getFiltersFlow(): Flow<OpenMeetingFilters> = mFiltersSubject.asFlow()

    fun update(newFilters: OpenMeetingFilters) {
        mFiltersSubject.onNext(newFilters)
    }

    // Keeps every filter's items and clears only its selection
    fun unselectAll() {
        update(getFilters().copy(
                getFilters().typeFilter.copy(selected = null),
                getFilters().categoryFilter.copy(selected = null),
                getFilters().coachesFilter.copy(selected = null)))
    }
}
