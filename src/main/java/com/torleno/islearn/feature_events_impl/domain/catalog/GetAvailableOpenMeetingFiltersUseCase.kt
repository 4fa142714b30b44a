/*
 * Builds the filter set offered for open meetings while keeping the caller's earlier choices where
 * they still apply. The type options are a fixed pair: meeting and webinar. The category and coach
 * options are fetched from the query service one after the other, category first. In each group,
 * the previously selected item is looked up in the new option list, and its index becomes the new
 * selected position. The position is null when nothing was selected or when the item is no longer
 * offered.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog

import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.filters.CategoryFilter
import com.torleno.islearn.feature_events_api.filters.CoachFilter
import com.torleno.islearn.feature_events_api.filters.EventFilters
import com.torleno.islearn.feature_events_api.filters.TypeFilter

import javax.inject.Inject

class GetAvailableOpenMeetingFiltersUseCase @Inject constructor(
    private val queryService: ICatalogFiltersQueryService,
) {

    suspend operator fun invoke(current: EventFilters): EventFilters {
        val typeFilter = getTypeFilter(current)
        val categoryFilter = getCategoryFilters(current)
        val coachFilter = getCoachesFilters(current)
        return EventFilters(typeFilter, categoryFilter, coachFilter)
    }

    private fun getTypeFilter(current: EventFilters): TypeFilter {
        val selectedType = current.selectedTypeOrNull()
        val availableTypes = listOf(
            CatalogTrainingType.OpenMeetingType(EventType.MEETING),
            CatalogTrainingType.OpenMeetingType(EventType.WEBINAR),
        )
        // Example: a selected webinar gives index 1, while a selected type absent from the list
        // gives -1, which takeIf turns into null so that nothing is selected.
        return TypeFilter(
            types = availableTypes,
            selectedPosition = selectedType?.let(availableTypes::indexOf).takeIf { it != POS_NOT_FOUND },
        )
    }

    private suspend fun getCategoryFilters(current: EventFilters): CategoryFilter {
        val selectedCategory = current.selectedCategoryOrNull()
        val availableCategories = queryService.getCategoriesSummary()

        return CategoryFilter(
            categories = availableCategories,
            selectedPosition = selectedCategory?.let(availableCategories::indexOf).takeIf { it != POS_NOT_FOUND },
        )
    }

    private suspend fun getCoachesFilters(current: EventFilters): CoachFilter {
        val selectedCoach = current.selectedCoachOrNull()
        val availableCoaches = queryService.getCoachesSummary()

        return CoachFilter(
            coaches = availableCoaches,
            selectedPosition = selectedCoach?.let(availableCoaches::indexOf).takeIf { it != POS_NOT_FOUND },
        )
    }

    companion object {
        private const val POS_NOT_FOUND = -1
    }
}
