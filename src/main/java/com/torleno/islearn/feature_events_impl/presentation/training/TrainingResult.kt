/*
 * Declares the closed set of results that TrainingReducer turns into a new TrainingState. Each
 * result either carries a payload (loaded training data, a session id, a dialog type or a screen
 * type) or is a parameterless signal object. Because the interface is sealed, the reducer's
 * exhaustive when must handle every case.
 */
package com.torleno.islearn.feature_events_impl.presentation.training

import com.torleno.islearn.feature_events_impl.domain.session.SessionId
import com.torleno.islearn.feature_events_impl.domain.training.Training
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState

internal sealed interface TrainingResult {
    class Success(val data: Training) : TrainingResult
    /**
     * The value is written straight into isDescriptionExpanded, so the sender decides the new
     * state.
     */
    class ChangeDescriptionExpandedState(val expandedAfterClick: Boolean): TrainingResult
    data class ShowWarningDialog(val sessionId: SessionId, val type: TrainingState.WarningDialogState.Type): TrainingResult
    object HideWarningDialog: TrainingResult
    class ShowTooltip(val sessionId: SessionId): TrainingResult
    class ShowSessionRefresher(val sessionId: SessionId): TrainingResult
    /**
     * Carries no target value: the reducer flips the matching session's isExpanded.
     */
    class ChangeSessionExpandState(val sessionId: SessionId): TrainingResult
    object HideSessionRefreshers: TrainingResult
    object ShowButtonRefresher: TrainingResult
    object HideButtonRefresher: TrainingResult
    object ShowRefresher: TrainingResult
    object HideRefresher: TrainingResult
    object ExpandCourseGroupView: TrainingResult
    object ShowSecondaryButtonRefresher: TrainingResult
    object HideSecondaryButtonRefresher: TrainingResult
    object ShowEndedMeetings: TrainingResult
    data class InitArgs(val screenType: TrainingState.ScreenType) : TrainingResult
}
