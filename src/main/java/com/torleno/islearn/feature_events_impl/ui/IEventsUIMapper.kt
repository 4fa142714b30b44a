/*
 * Declares how domain events and event lists become view states: the list, each meeting or webinar
 * screen, and its main action button. Every mapping except the list and combineMainAction is
 * suspending.
 */
package com.torleno.islearn.feature_events_impl.ui

import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.list.EventList
import com.torleno.islearn.feature_events_impl.ui.list.EventListState
import com.torleno.islearn.feature_events_impl.ui.meeting.MeetingMainActionViewState
import com.torleno.islearn.feature_events_impl.ui.meeting.MeetingViewState
import com.torleno.islearn.feature_events_impl.ui.webinar.WebinarMainActionViewState
import com.torleno.islearn.feature_events_impl.ui.webinar.WebinarViewState

interface IEventsUIMapper {

    fun mapList(state: EventList): EventListState

    suspend fun mapMainAction(meeting: Event.Meeting): MeetingMainActionViewState

    suspend fun mapMainAction(webinar: Event.Webinar): WebinarMainActionViewState

    /**
     * Folds the wait-to-join flag into an already mapped webinar action, without suspending.
     */
    fun combineMainAction(isWaitJoin: Boolean, action: WebinarMainActionViewState): WebinarMainActionViewState

    suspend fun map(meeting: Event.Meeting): MeetingViewState

    suspend fun map(webinar: Event.Webinar): WebinarViewState

}
