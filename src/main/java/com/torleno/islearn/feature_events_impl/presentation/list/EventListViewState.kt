/*
 * Models the event list content as either plain events or trainings split by whether a session is
 * enrolled, and each kind reports emptiness through isEmpty.
 */
package com.torleno.islearn.feature_events_impl.presentation.list

import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.ui.legacy.legacyEvents.ListEventViewState
import com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession.WithEnrolledSessionTrainingItem

sealed interface EventListViewState {

    val isEmpty: Boolean

    data class Events(
        val events: List<ListEventViewState>,
    ) : EventListViewState {
        override val isEmpty: Boolean
            get() = events.isEmpty()
    }

    data class Trainings(
        val withoutSession: List<TrainingWithoutEnrolledSessionSummary>,
        val withSession: List<WithEnrolledSessionTrainingItem>,
        val isExpanded: Boolean,
        val isUseAnimation: Boolean,
    ) : EventListViewState {
        /**
         * Empty only when both training lists are empty; isExpanded and isUseAnimation play no
         * part in it.
         */
        override val isEmpty: Boolean
            get() = withoutSession.isEmpty() && withSession.isEmpty()
    }
}
