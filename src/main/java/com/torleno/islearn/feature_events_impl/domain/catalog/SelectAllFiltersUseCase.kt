/*
 * Clears the selection of one filter group, picked by FilterType, by copying the filters with that
 * group's selectedPosition set to null. The item lists and the other two groups are kept as they
 * are, and clearing a group with no selection returns an equal copy.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog

import com.torleno.islearn.feature_events_api.filters.EventFilters
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FilterType

import javax.inject.Inject

class SelectAllFiltersUseCase @Inject constructor() {

    operator fun invoke(oldFilters: EventFilters, type: FilterType): EventFilters =
        when (type) {
            FilterType.TYPE -> oldFilters.copy(typeFilter = oldFilters.typeFilter.let { it.copy(selectedPosition = null) })
            FilterType.CATEGORY -> oldFilters.copy(categoryFilter = oldFilters.categoryFilter.let { it.copy(selectedPosition = null) })
            FilterType.COACH -> oldFilters.copy(coachesFilter = oldFilters.coachesFilter.let { it.copy(selectedPosition = null) })
        }
}
