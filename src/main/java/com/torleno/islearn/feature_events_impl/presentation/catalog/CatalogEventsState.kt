/*
 * Holds the catalog events screen state: a refresh flag, the event list and which screen variant
 * to show. default() starts with an empty meetings list, no refresh and the Init screen.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalog

import com.torleno.islearn.feature_events_impl.domain.catalog.CatalogEventList

data class CatalogEventsState(
    val isRefreshing: Boolean,
    val eventList: CatalogEventList,
    val screen: Screen,
) {
    interface Screen {
        object Content : Screen
        object Init : Screen

        data class Empty(
            val isEmptyCatalog: Boolean,
        ) : Screen
    }

    companion object {
        fun default(): CatalogEventsState = CatalogEventsState(
            isRefreshing = false,
            eventList = CatalogEventList.Meetings(emptyList()),
            screen = Screen.Init,
        )
    }
}
