/*
 * Exposes the current event filters and a Flow of filter changes.
 */
package com.torleno.islearn.feature_events_api.filters

import kotlinx.coroutines.flow.Flow

interface IEventListFilterProvider {
    val filters: EventFilters
    val filtersFlow: Flow<EventFilters>
}
