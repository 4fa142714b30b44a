/*
 * Defines the one-off events the store emits alongside state. Errors and info carry a type, while
 * Close and CloseChangeSessionDialog are data-free signals.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation

import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.ErrorType
import com.torleno.islearn.feature_events_impl.ui.training.presentation.state.InfoType

internal sealed class TrainingLabel {

    class ShowError(val errorType: ErrorType) : TrainingLabel()

    object Close : TrainingLabel()

    object CloseChangeSessionDialog: TrainingLabel()

    class ShowInfo(val infoType: InfoType) : TrainingLabel()
}
