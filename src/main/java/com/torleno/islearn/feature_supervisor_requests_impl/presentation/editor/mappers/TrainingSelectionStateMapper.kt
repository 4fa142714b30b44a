/*
 * State changes for the training step, written as member extensions on RequestsEditorState that
 * replace only trainingSelectionState. setFetchState starts a load, and updateItemsState or
 * setErrorState ends it. changeSelectionState handles a tap on a training and rebuilds every row's
 * flags together with the nested session state.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers

import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.ErrorType
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.SessionSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.TrainingSelectionState
import javax.inject.Inject

/**
 * One training is chosen at a time: while one is, the others can't be picked. Choosing it lists
 * its sessions for the session step.
 */
class TrainingSelectionStateMapper @Inject constructor() {

    /**
     * An empty list means EMPTY. selectedTraining and the session state are left as they were.
     */
    fun RequestsEditorState.updateItemsState(trainings: List<TrainingSelectionState.TrainingItemState>): RequestsEditorState = copy(
        trainingSelectionState = trainingSelectionState.copy(
            type = if (trainings.isEmpty()) TrainingSelectionState.Type.EMPTY else TrainingSelectionState.Type.DEFAULT,
            trainings = trainings,
        )
    )

    fun RequestsEditorState.changeSelectionState(training: Training, isSelected: Boolean): RequestsEditorState {
        // isSelected is the tapped training's state before the tap. So true clears the choice and
        // false makes this training the choice. With a null choice, every row becomes unselected
        // and selectable again.
        val selected = if (isSelected) null else training
        return copy(
            trainingSelectionState = trainingSelectionState.copy(
                selectedTraining = selected,
                trainings = trainingSelectionState.trainings.map { item ->
                    item.copy(
                        isSelected = item.training.id == selected?.id,
                        canSelect = selected == null || item.training.id == selected.id,
                    )
                },
                sessionSelectionState = selected?.let {
                    // Each pick builds a new session list with no session chosen, so a session
                    // chosen under an earlier training is dropped. Clearing the training sets the
                    // session state to null. Example: picking a training with 3 sessions gives 3
                    // unselected session rows.
                    SessionSelectionState(
                        sessions = it.sessions.map { session -> SessionSelectionState.SessionItemState(session, false) },
                        selectedSession = null,
                        isErrorDialogOpened = false,
                    )
                },
            )
        )
    }

    fun RequestsEditorState.setErrorState(error: ErrorType): RequestsEditorState = copy(
        trainingSelectionState = trainingSelectionState.copy(
            type = when (error) {
                // Only NoConnection gets its own type. The current trainings and the selection
                // stay as they are.
                ErrorType.NoConnection -> TrainingSelectionState.Type.NO_INTERNET
                else -> TrainingSelectionState.Type.SERVER_ERROR
            }
        )
    )

    fun RequestsEditorState.setFetchState(): RequestsEditorState = copy(
        trainingSelectionState = trainingSelectionState.copy(type = TrainingSelectionState.Type.FETCH)
    )
}
