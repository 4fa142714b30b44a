package com.torleno.islearn.feature_events_api.filters

import com.torleno.islearn.feature_events_api.CategoryName
import kotlin.collections.emptyList

/**
 * Each filter yields at most one selection, via selectedOrNull().
 */
data class OpenMeetingFilters(
    val typeFilter: TypeFilter,
    val categoryFilter: CategoryFilter,
    val coachesFilter: CoachFilter,
) {
    companion object {
        fun empty(): OpenMeetingFilters {
            return OpenMeetingFilters(
                TypeFilter(emptyList()),
                CategoryFilter(emptyList()),
                CoachFilter(emptyList())
            )
        }
    }

    /**
     * True if any one of the three filters has a selection; checks stop at the first hit.
     */
    fun hasSelected(): Boolean =
        selectedTypeOrNull() != null || selectedCategoryOrNull() != null || selectedCoachOrNull() != null

    fun selectedTypeOrNull(): CatalogTrainingType? = typeFilter.selectedOrNull()
    fun selectedCategoryOrNull(): CategoryName? = categoryFilter.selectedOrNull()
    fun selectedCoachOrNull(): Coach? = coachesFilter.selectedOrNull()
}
