/*
 * Groups the type, category and coach filters for an event list; each filter reports its own
 * selection, which EventFilters passes through.
 */
package com.torleno.islearn.feature_events_api.filters

import com.torleno.islearn.feature_events_api.TrainingCategory
import kotlin.collections.emptyList

data class EventFilters(
    val typeFilter: TypeFilter,
    val categoryFilter: CategoryFilter,
    val coachesFilter: CoachFilter,
) {
    companion object {
        fun empty(): EventFilters {
            return EventFilters(
                TypeFilter(emptyList()),
                CategoryFilter(emptyList()),
                CoachFilter(emptyList())
            )
        }
    }

    /**
     * True as soon as any of the three filters returns a non-null selection, checked in the order
     * type, category, coach.
     */
    fun hasSelected(): Boolean =
        selectedTypeOrNull() != null || selectedCategoryOrNull() != null || selectedCoachOrNull() != null

    fun selectedTypeOrNull(): CatalogTrainingType? = typeFilter.selectedOrNull()
    fun selectedCategoryOrNull(): TrainingCategory? = categoryFilter.selectedOrNull()
    fun selectedCoachOrNull(): Coach? = coachesFilter.selectedOrNull()
}
