/*
 * Declares operations that turn training, session and meeting data into display strings for the
 * training screen, plus two that build UI state values instead of text.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation.reducer.mappers

import com.torleno.islearn.feature_events_impl.domain.session.Session
import com.torleno.islearn.feature_events_impl.domain.training.Meeting
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.SessionState
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.TrainingState
import org.threeten.bp.ZonedDateTime

interface ITrainingUIStringMapper {
    fun formatInfoText(
        training: Training,
        oneTrainingAttendanceOnly: Boolean,
        isCatalogScreen: Boolean
    ): String

    /**
     * Receives the whole TrainingState, so the result can depend on the screen type and other
     * screen data, not only on the training.
     */
    fun toEnrollmentInfoState(
        training: Training,
        state: TrainingState
    ): TrainingState.EnrollmentInfoState

    fun formatInstructorName(coachName: String): String
    fun formatDateTime(start: ZonedDateTime, end: ZonedDateTime): String
    fun formatStatus(status: Meeting.Status): String
    /**
     * Returns a SessionState.Capacity value rather than a String.
     */
    fun formatCapacity(capacity: Session.Capacity): SessionState.Capacity
}
