/*
 * Stores the current type, category and coaches selections as a FiltersSnapshot in the memento,
 * for RestoreFiltersUseCase to reapply later.
 */
package com.torleno.islearn.feature_events_impl.domain

import com.torleno.islearn.feature_events_api.filters.ICatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FiltersSnapshot
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.IFiltersMemento

class SaveFiltersStateUseCase(
   private val filtersProvider: ICatalogTrainingsFiltersProvider,
   private val filtersMemento: IFiltersMemento
) {

   /**
    * The positions are passed by position, not by name, so their order must match
    * FiltersSnapshot's constructor. A null selectedPos is saved as is, and on restore it clears
    * that selection.
    */
   operator fun invoke() =
      filtersMemento.saveState(
         FiltersSnapshot(
            filtersProvider.filters.typeFilter.selectedPos,
            filtersProvider.filters.categoryFilter.selectedPos,
            filtersProvider.filters.coachesFilter.selectedPos
         )
      )

}
