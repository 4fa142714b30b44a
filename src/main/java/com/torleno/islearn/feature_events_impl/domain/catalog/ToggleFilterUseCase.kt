/*
 * Returns a copy of the filters with one group, picked by FilterType, set to select the given
 * index. A position outside that group's list, or a group whose isEnabled is false, leaves the
 * group unchanged. Choosing the current item again keeps it selected, because this call never
 * clears a selection.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog

import com.torleno.islearn.feature_events_api.filters.EventFilters
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FilterType

import javax.inject.Inject

class ToggleFilterUseCase @Inject constructor() {

    operator fun invoke(oldFilters: EventFilters, type: FilterType, position: Int): EventFilters =
        when (type) {
            FilterType.TYPE -> oldFilters.copy(
                typeFilter = oldFilters.typeFilter.let {
                    // Example: with two types lastIndex is 1, so positions 2 and -1 are rejected.
                    // An empty list has lastIndex -1 and rejects every position.
                    if (position < 0 || position > it.types.lastIndex || !it.isEnabled) {
                        it
                    } else {
                        it.copy(selectedPosition = position)
                    }
                }
            )

            FilterType.CATEGORY -> oldFilters.copy(
                categoryFilter = oldFilters.categoryFilter.let {
                    if (position < 0 || position > it.categories.lastIndex || !it.isEnabled) {
                        it
                    } else {
                        it.copy(selectedPosition = position)
                    }
                }
            )

            FilterType.COACH -> oldFilters.copy(
                coachesFilter = oldFilters.coachesFilter.let {
                    if (position < 0 || position > it.coaches.lastIndex || !it.isEnabled) {
                        it
                    } else {
                        it.copy(selectedPosition = position)
                    }
                }
            )
        }
}
