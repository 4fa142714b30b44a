package com.torleno.islearn.feature_events_impl.presentation.training

import com.torleno.islearn.feature_events_impl.presentation.training.state.ErrorType
import com.torleno.islearn.feature_events_impl.presentation.training.state.InfoType

/**
 * One-shot signals of the training screen: a message to show, the session dialog to close.
 */
sealed interface TrainingEvent {
    class ShowError(val type: ErrorType) : TrainingEvent

    class ShowInfo(val type: InfoType) : TrainingEvent

    object CloseChangeSessionDialog : TrainingEvent
}
