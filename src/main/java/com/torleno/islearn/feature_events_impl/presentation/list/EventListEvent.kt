/*
 * Defines a closed set of events for the event list screen's presentation layer.
 */
package com.torleno.islearn.feature_events_impl.presentation.list

import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsResult

sealed class EventListEvent {

    /**
     * Wraps the refresh result to show as an error.
     */
    class ShowError(val error: RefreshEventsResult) : EventListEvent()
}
