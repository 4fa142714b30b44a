/*
 * Builds a flat list of groups from the chosen training and the session part of the state. Either
 * input may be null, and the header row is always included. Each session row receives the date
 * provider and the click callback.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.SessionSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.HeaderItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.items.SelectedTrainingItem
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.items.SessionItem
import com.xwray.groupie.Group
import javax.inject.Inject

/**
 * The session step's rows: the chosen training, then its sessions to pick one of.
 */
internal class SessionItemMapper @Inject constructor(
    private val currentDateProvider: IThreeTenDateProvider,
) {
    fun map(
        training: Training?,
        state: SessionSelectionState?,
        onSessionClicked: (Session) -> Unit,
    ): List<Group> {
        // A null state gives no sessions, so the list is just the header, or the training row
        // followed by the header.
        val sessions = state?.sessions.orEmpty()
        // listOfNotNull drops the training row when no training is chosen.
        return listOfNotNull(training?.let { SelectedTrainingItem(it.title) }) +
            HeaderItem(R.string.supervisor_requests_session_header) +
            sessions.mapIndexed { index, item ->
                SessionItem(item, currentDateProvider, onSessionClicked, hasSeparator = index < sessions.lastIndex)
            }
    }
}
