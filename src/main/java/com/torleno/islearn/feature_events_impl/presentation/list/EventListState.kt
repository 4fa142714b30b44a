/*
 * Immutable screen state for an event list: a refresh flag, the list content, feature flags and a
 * screen variant chosen from an initial, empty or content screen.
 */
package com.torleno.islearn.feature_events_impl.presentation.list

data class EventListState(
    val isRefreshing: Boolean,
    val eventListState: EventListViewState,
    val isCatalogEnabled: Boolean,
    val isEmptyListImageEnabled: Boolean,
    val isCalendarSyncEnabled: Boolean,
    val screenType: ScreenType,
) {
    sealed interface ScreenType {

        data object Init : ScreenType

        data class Empty(
            val isCatalogEnabled: Boolean,
            val isEmptyListImageEnabled: Boolean,
        ) : ScreenType

        data object Content : ScreenType
    }

    companion object {
        /**
         * Starts with an empty Events list, refresh, catalog and calendar sync turned off, and the
         * Init screen; only the image flag comes from the caller.
         */
        fun default(isEmptyListImageEnabled: Boolean): EventListState = EventListState(
            isRefreshing = false,
            eventListState = EventListViewState.Events(emptyList()),
            isCatalogEnabled = false,
            isEmptyListImageEnabled = isEmptyListImageEnabled,
            isCalendarSyncEnabled = false,
            screenType = ScreenType.Init,
        )
    }
}
