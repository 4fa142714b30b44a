/*
 * Screen state of the event list: refresh flag, list content, avatar and catalog switch.
 */
package com.torleno.islearn.feature_events_impl.ui.list

import com.torleno.islearn.coreui.ui.view.AvatarView

internal data class EventListViewState(
    var isRefreshing: Boolean,
    var eventListState: EventListState,
    var avatar: AvatarView.ViewState,
    var isCatalogEnabled: Boolean,
) {
    companion object {
        /**
         * Starting value: not refreshing, an empty mutable event list, and the catalog off.
         */
        fun createDefault() = EventListViewState(
            false,
            EventListState.Events(mutableListOf()),
            AvatarView.ViewState("", ""),
            false
        )
    }
}
