/*
 * Selected positions of the type, category and coaches filters, each nullable, saved through
 * IFiltersMemento.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.filter

data class FiltersSnapshot(
        val typeFilterSelectPosition: Int?,
        val categoryFilterSelectPosition: Int?,
        val coachesFilterSelectPosition: Int?
)
