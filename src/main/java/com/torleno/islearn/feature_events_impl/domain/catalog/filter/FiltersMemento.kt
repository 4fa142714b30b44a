/*
 * Keeps one FiltersSnapshot in memory; each saveState overwrites the previous one, and getState
 * returns null until the first save.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.filter

class FiltersMemento: IFiltersMemento {

    private var mFilterSnapshot: FiltersSnapshot? = null

    override fun saveState(filtersSnapshot: FiltersSnapshot) {
        mFilterSnapshot = filtersSnapshot
    }

    override fun getState(): FiltersSnapshot? {
        return mFilterSnapshot
    }
}
