package com.torleno.islearn.feature_events_impl.domain.list

import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary

/**
 * The events tab's list: meetings and webinars of the older API, or trainings, by the portal's API
 * version.
 */
sealed class EventList {
    data class Events(val listEvent: List<Event>) : EventList()

    data class Trainings(
        val withoutSession: List<TrainingWithoutEnrolledSessionSummary>,
        val withSession: List<TrainingWithEnrolledSessionSummary>,
    ) : EventList()
}

sealed class RefreshEventsResult {
    object Success : RefreshEventsResult()
    object NoConnection : RefreshEventsResult()
    object NoConnectionToServer : RefreshEventsResult()
    object UnknownError : RefreshEventsResult()
}
