/*
 * Copies RequestsEditorState with a new warning flag or error-dialog flag in submitSelectionState,
 * and leaves every other field as it was. Unlike the session mapper, opening the dialog here
 * depends on no other value.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers

import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState

import javax.inject.Inject

class SubmitStateMapper @Inject constructor() {

    fun RequestsEditorState.setRequestWarning(hasWarnings: Boolean): RequestsEditorState {
        return copy(
            submitSelectionState = submitSelectionState.copy(hasWarning = hasWarnings)
        )
    }

    fun RequestsEditorState.openErrorDialog(): RequestsEditorState {
        return copy(
            submitSelectionState = submitSelectionState.copy(isErrorDialogOpen = true)
        )
    }

    fun RequestsEditorState.hideErrorDialog(): RequestsEditorState {
        return copy(
            submitSelectionState = submitSelectionState.copy(isErrorDialogOpen = false)
        )
    }
}
