/*
 * Holds the session step's items with their selection flags, the chosen Session or null, and
 * whether the error dialog is open.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session

data class SessionSelectionState(
    val sessions: List<SessionItemState>,
    val selectedSession: Session?,
    val isErrorDialogOpened: Boolean,
) {
    data class SessionItemState(
        val session: Session,
        val isSelected: Boolean,
    )
}
