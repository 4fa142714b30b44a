package com.torleno.islearn.feature_events_api.filters

import kotlinx.coroutines.flow.Flow

interface ICatalogTrainingsFiltersProvider {
    /**
     * The current value; filtersFlow delivers later updates.
     */
    val filters: OpenMeetingFilters
    val filtersFlow: Flow<OpenMeetingFilters>
}
