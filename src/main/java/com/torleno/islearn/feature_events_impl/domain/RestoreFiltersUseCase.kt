/*
 * Reapplies saved filter selections from a memento onto the current catalog filters. Each
 * selection is restored only if it still fits the current options.
 */
package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.feature_events_api.filters.CategoryFilter
import com.torleno.islearn.feature_events_api.filters.CoachFilter
import com.torleno.islearn.feature_events_api.filters.OpenMeetingFilters
import com.torleno.islearn.feature_events_api.filters.TypeFilter
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.CatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FiltersSnapshot
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.IFiltersMemento

class RestoreFiltersUseCase(
   private val filtersProvider: CatalogTrainingsFiltersProvider,
   private val filtersMemento: IFiltersMemento
) {

   /**
    * Does nothing when the memento holds no saved state. Otherwise it rebuilds the three filters
    * and publishes them through a single provider update.
    */
   operator fun invoke() {
      val state = filtersMemento.getState()
      if (state != null) {
         val actualFilters: OpenMeetingFilters = filtersProvider.filters
         val updatedFilters = actualFilters.copy(
            typeFilter = updateTypedFilter(actualFilters.typeFilter, state),
            categoryFilter = updateCategoryFilter(actualFilters.categoryFilter, state),
            coachesFilter = updateCoachFilter(actualFilters.coachesFilter, state)
         )
         filtersProvider.update(updatedFilters)
      }
   }

   private fun updateTypedFilter(
      typeFilterValue: TypeFilter,
      state: FiltersSnapshot
   ): TypeFilter {
      // A saved position is applied only if the filter is enabled and the position is either null
      // or a valid index. Example: with 3 types, lastIndex is 2. A saved 1 is applied, a saved 4
      // keeps the current filter, and a saved null clears selectedPos. For an empty list the range
      // 0..-1 is empty, so only null can pass.
      return if ((state.typeFilterSelectPosition in 0..typeFilterValue.types.lastIndex ||
            state.typeFilterSelectPosition == null) &&
         typeFilterValue.isEnabled
      ) {
         typeFilterValue.copy(
            selectedPos = state.typeFilterSelectPosition
         )
      } else {
         typeFilterValue
      }
   }

   private fun updateCategoryFilter(
      categoryFilterValue: CategoryFilter,
      state: FiltersSnapshot
   ): CategoryFilter {
      // Applies the same rule to categories, checked against the current categories list.
      return if ((state.categoryFilterSelectPosition in 0..categoryFilterValue.categories.lastIndex ||
            state.categoryFilterSelectPosition == null) &&
         categoryFilterValue.isEnabled
      ) {
         categoryFilterValue.copy(
            selectedPos = state.categoryFilterSelectPosition
         )
      } else {
         categoryFilterValue
      }
   }

   private fun updateCoachFilter(
      coachFilterValue: CoachFilter,
      state: FiltersSnapshot
   ): CoachFilter {
      // Applies the same rule to coaches, checked against the current coaches list.
      return if ((state.coachesFilterSelectPosition in 0..coachFilterValue.coaches.lastIndex ||
            state.coachesFilterSelectPosition == null) &&
         coachFilterValue.isEnabled
      ) {
         coachFilterValue.copy(
            selectedPos = state.coachesFilterSelectPosition
         )
      } else {
         coachFilterValue
      }
   }
}
