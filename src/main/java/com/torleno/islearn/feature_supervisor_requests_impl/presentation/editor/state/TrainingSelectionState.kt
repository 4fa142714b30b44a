/*
 * Holds the training step's load status, refresh flag and item list, plus the chosen Training and
 * a nested session-step state that can be null.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training

data class TrainingSelectionState(
    val type: Type,
    val isRefreshing: Boolean,
    val trainings: List<TrainingItemState>,
    val selectedTraining: Training?,
    val sessionSelectionState: SessionSelectionState?
) {
    enum class Type {
        FETCH,
        DEFAULT,
        EMPTY,
        NO_INTERNET,
        SERVER_ERROR
    }

    data class TrainingItemState(
        val training: Training,
        val isSelected: Boolean,
        val canSelect: Boolean
    )

    companion object {
        /**
         * Starts in FETCH with an empty list, nothing selected, no refresh running and a null
         * session state, so the session step has no state until one is set.
         */
        fun default() : TrainingSelectionState {
            return TrainingSelectionState(
                type = Type.FETCH,
                isRefreshing = false,
                trainings = emptyList(),
                selectedTraining = null,
                sessionSelectionState = null,
            )
        }
    }
}
