package com.torleno.islearn.feature_events_impl.domain.catalog.filter

import com.torleno.islearn.feature_events_api.filters.EventFilters
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The filters applied to the catalog's events, shared by the list, its filter screen and the
 * content catalog's filter badge.
 */
@FeatureScope
class EventListFilterProvider @Inject constructor() : IEventListFilterProvider {

    private val mFilters = MutableStateFlow(EventFilters.empty())

    override val filters: EventFilters get() = mFilters.value

    override val filtersFlow: Flow<EventFilters> = mFilters.asStateFlow()

    fun update(newFilters: EventFilters) {
        mFilters.value = newFilters
    }

    /**
     * Keeps every filter's options and clears only its selection.
     */
    fun unselectAll() {
        val filters = filters
        update(
            filters.copy(
                typeFilter = filters.typeFilter.copy(selectedPosition = null),
                categoryFilter = filters.categoryFilter.copy(selectedPosition = null),
                coachesFilter = filters.coachesFilter.copy(selectedPosition = null),
            )
        )
    }
}
