/*
 * Contract for storing and reading back one FiltersSnapshot, where getState may return null.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.filter

interface IFiltersMemento {
    fun getState(): FiltersSnapshot?
    fun saveState(filtersSnapshot: FiltersSnapshot)
}
