/*
 * Forwards the catalog trainings filters provider held by EventsDiCompanion in the events
 * implementation package, typed as ICatalogTrainingsFiltersProvider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_events_api.filters.ICatalogTrainingsFiltersProvider
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion

internal object FiltersProviderSource : () -> ICatalogTrainingsFiltersProvider {
    override fun invoke(): ICatalogTrainingsFiltersProvider = EventsDiCompanion.filtersProvider
}
