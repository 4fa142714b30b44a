/*
 * Display models for rows of the legacy event list; webinar and meeting carry the same
 * preformatted texts and a click action, and differ only in type.
 */
package com.torleno.islearn.feature_events_impl.ui.legacy.legacyEvents

sealed class ListEventViewState {

    class WebinarViewState(
        val title: String,
        val description: String,
        val day: String,
        val month: String,
        val time: String,
        val onClickListener: () -> Unit
    ) : ListEventViewState()

    class MeetingViewState(
        val title: String,
        val description: String,
        val day: String,
        val month: String,
        val time: String,
        val onClickListener: () -> Unit
    ) : ListEventViewState()
}
