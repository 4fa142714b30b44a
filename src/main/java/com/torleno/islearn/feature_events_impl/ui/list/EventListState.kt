package com.torleno.islearn.feature_events_impl.ui.list

import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.ui.list.legacyEvents.ListEventViewState

/**
 * Exactly one form at a time, so a when over the state needs no else branch.
 */
sealed class EventListState {

    /**
     * Plain event list, with no training grouping or expand and animation flags.
     */
    data class Events(
        val events: List<ListEventViewState>,
    ) : EventListState()

    /**
     * @param isUseAnimation если true, то при рендере в UI нужно использовать анимацию изменения.
     * @param isExpanded если true, то видны все тренинги
     */
    data class Trainings(
        val withoutSession: List<TrainingWithoutEnrolledSessionSummary>,
        val withSession: List<TrainingWithEnrolledSessionSummary>,
        val isExpanded: Boolean,
        val isUseAnimation: Boolean,
    ) : EventListState()
}
