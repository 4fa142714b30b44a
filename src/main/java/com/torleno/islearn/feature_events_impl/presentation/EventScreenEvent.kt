package com.torleno.islearn.feature_events_impl.presentation

import androidx.annotation.StringRes

/**
 * One-shot signals of the meeting and webinar screens.
 */
sealed class EventScreenEvent {
    class ShowMessage(@StringRes val textRes: Int) : EventScreenEvent()

    /**
     * Participation confirmed: the screen offers to add the event to the calendar.
     */
    class Confirmed(val title: String) : EventScreenEvent()

    object Close : EventScreenEvent()
}
