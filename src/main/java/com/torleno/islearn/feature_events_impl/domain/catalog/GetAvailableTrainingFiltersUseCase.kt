/*
 * Rebuilds the catalog's training filter options from the listed trainings and carries the current
 * selections over by finding them again among the new options.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog

import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_api.filters.CategoryFilter
import com.torleno.islearn.feature_events_api.filters.Coach
import com.torleno.islearn.feature_events_api.filters.CoachFilter
import com.torleno.islearn.feature_events_api.filters.EventFilters
import com.torleno.islearn.feature_events_api.filters.TypeFilter
import com.torleno.islearn.feature_events_impl.domain.catalog.training.CatalogTraining
import javax.inject.Inject

class GetAvailableTrainingFiltersUseCase @Inject constructor() {

    /**
     * The types, categories and trainers of the catalog's trainings. A selection is kept while
     * its option is still among them (a type by its id).
     */
    operator fun invoke(current: EventFilters, trainings: List<CatalogTraining>): EventFilters {
        // Trainings without a type are skipped, and duplicates are merged by id because
        // TrainingType has no equality of its own; the first instance of each id is kept.
        val types = trainings.mapNotNull { it.type }.distinctBy { it.id }.map { CatalogTrainingType.TrainingType(it) }
        // A meeting-kind selection yields null here, so it is dropped.
        val selectedTypeId = (current.selectedTypeOrNull() as? CatalogTrainingType.TrainingType)?.type?.id
        // Sorting ignores case, e.g. "art", "Biology", "chemistry".
        val categories = trainings.flatMap { it.categories }.distinct().sortedBy { it.name.lowercase() }
        // Blank or missing instructors are skipped; plain string order puts upper case first, e.g.
        // "Zoe" before "adam".
        val coaches = trainings.flatMap { training -> training.sessions.mapNotNull { it.instructor?.takeIf(String::isNotBlank) } }
            .distinct().sorted().map(::Coach)

        // A selection missing from the new options becomes null; a category must match both id and
        // name.
        return EventFilters(
            TypeFilter(types, types.indexOfFirst { it.type?.id == selectedTypeId }.takeIf { selectedTypeId != null && it >= 0 }),
            CategoryFilter(categories, current.selectedCategoryOrNull()?.let(categories::indexOf)?.takeIf { it >= 0 }),
            CoachFilter(coaches, current.selectedCoachOrNull()?.let(coaches::indexOf)?.takeIf { it >= 0 }),
        )
    }
}
