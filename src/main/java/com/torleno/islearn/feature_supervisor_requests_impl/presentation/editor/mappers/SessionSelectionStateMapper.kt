/*
 * Updates the session part of the training selection in RequestsEditorState: which session is
 * chosen and whether its error dialog is open. Each function copies the state, and if
 * sessionSelectionState is null, each one leaves it null and changes nothing.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers

import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState

import javax.inject.Inject

class SessionSelectionStateMapper @Inject constructor() {

    /**
     * The given session becomes selectedSession, and each item is re-marked by comparing ids. This
     * clears any earlier selection, and items sharing the id all become selected.
     */
    fun RequestsEditorState.selectSession(session: Session): RequestsEditorState {
        return copy(
            trainingSelectionState = trainingSelectionState.copy(
                sessionSelectionState = trainingSelectionState.sessionSelectionState?.run {
                    val selectedSession = session
                    copy(
                        selectedSession = selectedSession,
                        sessions = this.sessions.map { sessionItemState ->
                            sessionItemState.copy(
                                isSelected = (sessionItemState.session.id == selectedSession.id)
                            )
                        }
                    )
                }
            )
        )
    }

    /**
     * The dialog opens only when source.isDefaultStart is true. Otherwise this call sets the flag
     * to false and leaves the dialog closed.
     */
    fun RequestsEditorState.openErrorDialog(): RequestsEditorState {
        return copy(
            trainingSelectionState = trainingSelectionState.copy(
                sessionSelectionState = trainingSelectionState.sessionSelectionState?.copy(
                    isErrorDialogOpened = source.isDefaultStart
                )
            )
        )
    }

    fun RequestsEditorState.hideErrorDialog(): RequestsEditorState {
        return copy(
            trainingSelectionState = trainingSelectionState.copy(
                sessionSelectionState = trainingSelectionState.sessionSelectionState?.copy(
                    isErrorDialogOpened = false
                )
            )
        )
    }
}
