/*
 * Filter screen state: default() starts loading, with empty filters and trainings naming, until
 * the view model picks the naming and receives filters from the provider.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalogFilters

import com.torleno.islearn.feature_events_api.filters.EventFilters

internal data class CatalogEventListFilterState(
    val isLoading: Boolean,
    val filters: EventFilters,
    val namingType: NamingType
) {

    companion object {
        fun `default`(): CatalogEventListFilterState = CatalogEventListFilterState(
            isLoading = true,
            filters = EventFilters.empty(),
            namingType = NamingType.TRAININGS
        )
    }
}
