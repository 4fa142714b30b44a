/*
 * Holds the catalog screen's UI flags and its event list. default() gives a starting state with
 * every flag false and an empty meetings list.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog

import com.torleno.islearn.feature_events_impl.domain.catalog.CatalogEventList

data class CatalogEventsState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val isEmptyCatalog: Boolean,
    val eventList: CatalogEventList
) {
    companion object {
        fun default(): CatalogEventsState = CatalogEventsState(
            isRefreshing = false,
            isLoading = false,
            isEmptyCatalog = false,
            eventList = CatalogEventList.Meetings(emptyList())
        )
    }
}
