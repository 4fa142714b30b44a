/*
 * Fills the editor state from an existing session and switches it to the single EDIT page. Each of
 * the three lists holds only the session's own employee, reviewer or checklist; that entry is
 * selected and the list is shown as content. Fields not named in the copy, such as behaviour and
 * isLoading, keep the receiver's values.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers

import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSession
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.DateTimeState
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId

/**
 * Starts the page that changes or repeats a session from that session: its people and checklist,
 * and, when changed, its date, time and duration (a repeat is planned anew).
 */
internal class EditStateReducer @Inject constructor() {

    fun SessionCreationState.fill(session: TrainingSession, zone: ZoneId, keepDate: Boolean): SessionCreationState {
        // The start is moved into the given zone, so the date and time shown are local to it.
        val start = session.createdAt.withZoneSameInstant(zone)
        // Whole hours between createdAt and updatedAt, rounded down: 1 h 45 min gives 1, and 30
        // min gives 0.
        val hours = Duration.between(session.createdAt, session.updatedAt).toHours().toInt()
        return copy(
            screen = SessionCreationState.Screen.EDIT,
            employees = employees.copy(type = SessionCreationState.ListType.CONTENT, values = listOf(session.employee), selectedId = session.employee.id),
            reviewers = reviewers.copy(type = SessionCreationState.ListType.CONTENT, values = listOf(session.reviewer), selectedId = session.reviewer.id),
            checklists = checklists.copy(type = SessionCreationState.ListType.CONTENT, values = listOf(session.checklist), selectedId = session.checklist.id),
            dateTime = DateTimeState(
                mode = DateTimeState.Mode.PLANNED,
                date = if (keepDate) start.toLocalDate() else null,
                time = if (keepDate) start.toLocalTime().withSecond(0).withNano(0) else null,
                duration = hours.takeIf { it > 0 } ?: DateTimeState.DEFAULT_DURATION,
                isModeWarningVisible = false,
            ),
        )
    }
}
