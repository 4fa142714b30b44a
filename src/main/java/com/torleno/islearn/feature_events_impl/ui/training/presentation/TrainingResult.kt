/*
 * Defines the messages TrainingReducer folds into TrainingState. Success carries a loaded Training
 * for a full rebuild, and session-scoped results name a sessionId. Each Show/Hide object pair
 * flips one refresher flag. The class implements MVIKotlin's JvmSerializable marker.
 */
package com.torleno.islearn.feature_events_impl.ui.training.presentation

import com.arkivanov.mvikotlin.core.utils.JvmSerializable
import com.torleno.islearn.feature_events_impl.domain.training.Training

internal sealed class TrainingResult: JvmSerializable {

    class Success(val data: Training) : TrainingResult()

    class ChangeDescriptionExpandedState(val expandedAfterClick: Boolean) : TrainingResult()

    class ShowTooltip(val sessionId: String) : TrainingResult()

    class ShowSessionRefresher(val sessionId: String): TrainingResult()

    class ChangeSessionExpandState(val sessionId: String): TrainingResult()

    object HideSessionRefreshers: TrainingResult()

    object ExpandCourseGroupView: TrainingResult()

    object ShowRefresher : TrainingResult()

    object HideRefresher : TrainingResult()

    object ShowButtonRefresher : TrainingResult()

    object HideButtonRefresher : TrainingResult()

    object ShowSecondaryButtonRefresher : TrainingResult()

    object HideSecondaryButtonRefresher : TrainingResult()
}
