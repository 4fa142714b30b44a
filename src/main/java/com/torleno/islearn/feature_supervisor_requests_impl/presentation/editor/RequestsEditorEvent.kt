/*
 * One-shot editor events: a notice that there is no connection, and a snackbar flagged as success
 * or failure.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor

sealed interface RequestsEditorEvent {
    object NoInternetConnection : RequestsEditorEvent
    data class ShowSnackbar(val isSuccess: Boolean) : RequestsEditorEvent
}
